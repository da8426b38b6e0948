package com.sytanex.app.RoomSqlite;

import android.a.c.b.i;
import android.a.c.b.j;
import android.content.Context;

import com.sytanex.app.RoomSqlite.Daoclasses.OfflineDataDao;
import com.sytanex.app.RoomSqlite.Daoclasses.PnrNumberDao;
import com.sytanex.app.RoomSqlite.Daoclasses.StationNameDao;

public abstract class AppDatabase extends j {
    private static AppDatabase instance;
    /**
     * Builds a single database named SytaNex on first use and keeps it until destroyInstance
     * clears the field.
     */
    public static AppDatabase getInstance(Context context){
        if(instance == null){
            instance = i.a(context, AppDatabase.class, "SytaNex")
                    .a(MIGRATION_1_2,MIGRATION_2_3)
                    .a()
                    .b();
        }
        return instance;
    }

    public static void destroyInstance(){
        instance = null;
    }

    public abstract PnrNumberDao getPnrNumberDao();

    public abstract StationNameDao getStationNameDao();

    public abstract OfflineDataDao getOfflineDataDao();


    /**
     * The steps chain 1 to 2 to 3, ending at the version 3 given in AppDatabase_Impl, so raise
     * both together.
     */
    static final android.a.c.b.a.a_2 MIGRATION_1_2 = new Migration1To2(1, 2);
    static final android.a.c.b.a.a_2 MIGRATION_2_3 = new Migration2To3(2, 3);


}
