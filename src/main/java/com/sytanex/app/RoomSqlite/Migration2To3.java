package com.sytanex.app.RoomSqlite;

final class Migration2To3 extends android.a.c.b.a.a_2 {
    Migration2To3(int startVersion, int endVersion){
        super(startVersion,endVersion);
    }

    @Override
    public void a(android.a.c.a.b_2 database) {
        // Version 3 adds this table: slNo is the required integer key, and every other column is
        // nullable text.
        database.c("CREATE TABLE `offlineDetailsBean` (`slNo` INTEGER NOT NULL, `trainNo` TEXT," +
                "`trainName` TEXT,`seq` TEXT,`cStationCode` TEXT,`cStation` TEXT,`arrivalTime` TEXT," +
                "`departureTime` TEXT,`distance` TEXT,`fromStationCode` TEXT,`fromStation` TEXT," +
                "`toStationCode` TEXT,`toStation` TEXT, PRIMARY KEY(`slNo`))");

    }
}
