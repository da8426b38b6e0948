/*
 * Upgrades schema version 1 to 2 by adding the station code table, keyed by the non-null code
 * column with a nullable name.
 */
package com.sytanex.app.RoomSqlite;

final class Migration1To2 extends android.arch.persistence.room.migration.Migration {
    Migration1To2(int startVersion, int endVersion){
        super(startVersion,endVersion);
    }

    @Override
    public void migrate(android.arch.persistence.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE `staionCodeBean` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");

    }
}
