/*
 * Holds the process-wide Room database that exposes the three DAOs and migrates stored schemas
 * from version 1 through 3 on open.
 */
package com.sytanex.app.RoomSqlite;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.sytanex.app.RoomSqlite.Daoclasses.OfflineDataDao;
import com.sytanex.app.RoomSqlite.Daoclasses.PnrNumberDao;
import com.sytanex.app.RoomSqlite.Daoclasses.StationNameDao;

public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    /**
     * Builds a single database named SytaNex on first use and keeps it until destroyInstance
     * clears the field.
     */
    public static AppDatabase getInstance(Context context){
        if(instance == null){
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing;
            // MIGRATION_1_2 and MIGRATION_2_3 chain, so a version 1 file is upgraded in two steps.
            instance = Room.databaseBuilder(context, AppDatabase.class, "SytaNex")
                    .addMigrations(MIGRATION_1_2,MIGRATION_2_3)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public static void destroyInstance(){
        // Only drops the reference; the next getInstance call builds a fresh database object.
        instance = null;
    }

    public abstract PnrNumberDao getPnrNumberDao();

    public abstract StationNameDao getStationNameDao();

    public abstract OfflineDataDao getOfflineDataDao();


    static final android.arch.persistence.room.migration.Migration MIGRATION_1_2 = new Migration1To2(1, 2);
    static final android.arch.persistence.room.migration.Migration MIGRATION_2_3 = new Migration2To3(2, 3);


}
