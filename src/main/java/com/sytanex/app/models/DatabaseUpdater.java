/*
 * Checks for and imports the downloaded timetable file. isUpdateAvailable reports whether the file
 * is still missing. applyUpdate shows the dashboard's progress, then hands the file to
 * DatabaseUtils.importDatabase, whose finally block dismisses the progress. Both methods look at
 * the same file in the public Downloads folder.
 */
package com.sytanex.app.models;

import android.content.Context;
import android.os.Environment;

import com.sytanex.app.DashboardActivityNew;

import java.io.File;
import java.io.IOException;

/**
 * Decides, while the offline table is empty, whether the timetable has to be downloaded or an
 * earlier download can be imported.
 */
public class DatabaseUpdater {
    private final Context context;

    public DatabaseUpdater(Context context) {
        this.context = context;
    }

    /**
     * The file DataFileWriter writes the downloaded timetable to.
     */
    private File getDataFile() {
        // The file is named "Data" and lives in the public Downloads folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile(), "Data");
    }

    /**
     * True while no timetable has been downloaded yet, so the dashboard downloads it.
     */
    public boolean isUpdateAvailable() {
        return !getDataFile().exists();
    }

    /**
     * Imports the downloaded timetable on the calling thread. The progress is shown first because
     * importDatabase dismisses it.
     */
    public void applyUpdate() {
        File file = getDataFile();
        // When the file is missing, no progress is shown and nothing is imported.
        if (file.exists()) {
            DashboardActivityNew.showProgress(context, "Upgrading Database! Please Wait...");
            try {
                DatabaseUtils.importDatabase(context, file);
            } catch (IOException e) {
                // A failed import is only printed; the progress is still dismissed by the finally
                // block in importDatabase.
                e.printStackTrace();
            }
        }
    }
}
