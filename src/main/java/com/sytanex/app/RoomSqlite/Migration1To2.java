package com.sytanex.app.RoomSqlite;

final class Migration1To2 extends android.a.c.b.a.a_2 {
    Migration1To2(int startVersion, int endVersion){
        super(startVersion,endVersion);
    }

    @Override
    public void a(android.a.c.a.b_2 database) {
        // Version 2 adds this table, keyed by a required code column.
        database.c("CREATE TABLE `staionCodeBean` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");

    }
}
