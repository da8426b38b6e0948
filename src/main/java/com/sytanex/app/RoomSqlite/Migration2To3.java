/*
 * Upgrades schema version 2 to 3 by creating the offline details table; SQLite matches table names
 * case-insensitively, so this lowercase name is the OfflineDetailsBean table that
 * validateMigration reads.
 */
package com.sytanex.app.RoomSqlite;

final class Migration2To3 extends android.arch.persistence.room.migration.Migration {
    Migration2To3(int startVersion, int endVersion){
        super(startVersion,endVersion);
    }

    @Override
    public void migrate(android.arch.persistence.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE `offlineDetailsBean` (`slNo` INTEGER NOT NULL, `trainNo` TEXT," +
                "`trainName` TEXT,`seq` TEXT,`cStationCode` TEXT,`cStation` TEXT,`arrivalTime` TEXT," +
                "`departureTime` TEXT,`distance` TEXT,`fromStationCode` TEXT,`fromStation` TEXT," +
                "`toStationCode` TEXT,`toStation` TEXT, PRIMARY KEY(`slNo`))");

    }
}
