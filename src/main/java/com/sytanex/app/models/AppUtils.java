/*
 * Static helpers shared across the app. Dates in any of three accepted formats are normalised to
 * the API or display form, and text that fits no format passes through unchanged. Times are padded
 * to "HH:mm" so they can be compared as text for the on-time or delay label. A seat status is
 * picked by matching dates. Other helpers draw a view into a bitmap and write it as a PNG to
 * shared storage, and read or record the storage-permission flag in the app's private preferences.
 */
package com.sytanex.app.models;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Date helpers, the seat status text of a train row, screenshots and the storage permission flag.
 * Every date sent to the API is "dd-MM-yyyy".
 */
public class AppUtils {
    /**
     * "dd-MM-yyyy" is also the first format parseDate tries.
     */
    private static final String API_DATE = "dd-MM-yyyy";
    private static final String DISPLAY_DATE = "dd MMM, yyyy";
    /**
     * Dates arrive in the API format, from the display format of MainActivity's picker, or as
     * "yyyy-M-d" built by the date pickers.
     */
    private static final String[] DATE_FORMATS = {API_DATE, DISPLAY_DATE, "yyyy-M-d"};
    /**
     * The preferences file and key are shared by hasPermissions and setPermissionGranted, so both
     * must keep the same names.
     */
    private static final String PREFERENCES = "SytaNex";
    private static final String PERMISSION_GRANTED = "permission_granted";

    public static String getTodayDate() {
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable state and one
        // instance must not be shared across threads.
        return new SimpleDateFormat(API_DATE).format(new Date());
    }

    /**
     * This is the same as getTodayDate.
     */
    public static String today() {
        return getTodayDate();
    }

    /**
     * Returns null when the text is in none of DATE_FORMATS.
     */
    private static Date parseDate(String date) {
        // The formats are tried in array order and the first strict parse that succeeds wins, so
        // their order decides how ambiguous text is read.
        for (String format : DATE_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format);
            // With leniency off, out-of-range fields such as a month of 13 fail here instead of
            // rolling into the next year.
            parser.setLenient(false);
            try {
                return parser.parse(date);
            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }

    /**
     * Text that is in no known format is returned as it is.
     */
    private static String convertDate(String date, String format) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return date;
        }
        // The text is formatted in the default locale, which sets the month name in the display
        // format.
        return new SimpleDateFormat(format).format(parsed);
    }

    /**
     * formatDate, formatPredictionDate and formatApiDate all give the API format.
     */
    public static String formatDate(String date) {
        return convertDate(date, API_DATE);
    }

    public static String formatPredictionDate(String date) {
        return convertDate(date, API_DATE);
    }

    public static String formatApiDate(String date) {
        return convertDate(date, API_DATE);
    }

    public static String formatDisplayDate(String date) {
        return convertDate(date, DISPLAY_DATE);
    }

    /**
     * Shows a time as "HH:mm", e.g. "9:05" gives "09:05". Other text is returned as it is.
     */
    public static String formatTime(String time) {
        // The "H" pattern accepts one or two hour digits, so both "9:05" and "09:05" parse.
        SimpleDateFormat parser = new SimpleDateFormat("H:mm");
        parser.setLenient(false);
        try {
            return new SimpleDateFormat("HH:mm").format(parser.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The status on the journey date; the first status when none is for that date. statuses must
     * not be empty.
     */
    public static String formatSeatStatus(String date, List<SeatStatus> statuses) {
        // Both the journey date and each status date go through formatDate, so a status dated in
        // another accepted format still matches.
        String journeyDate = formatDate(date);
        for (SeatStatus status : statuses) {
            if (formatDate(status.getDate()).equals(journeyDate)) {
                return status.getStatus();
            }
        }
        return statuses.get(0).getStatus();
    }

    /**
     * "Delay" when the actual time is later than the scheduled one, otherwise "On Time".
     */
    public static String getTrainStatus(String scheduled, String actual) {
        // Both sides are zero-padded "HH:mm" text, so text order follows clock order. For example,
        // scheduled "9:40" and actual "10:05" become "09:40" and "10:05", which compare greater
        // and give "Delay".
        if (formatTime(actual).compareTo(formatTime(scheduled)) > 0) {
            return "Delay";
        }
        return "On Time";
    }

    public static Bitmap captureView(View view) {
        // The view must be laid out, because createBitmap throws when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view and its children are drawn as they look now onto the bitmap's canvas.
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap takeScreenshot(View view) {
        // This is the same as captureView.
        return captureView(view);
    }

    /**
     * Writes a PNG into Pictures/Screenshots of the external storage root, which the FileProvider
     * shares. A failed write is printed and the file is returned anyway.
     */
    public static File saveBitmap(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/Screenshots");
        // The result of mkdirs is not checked; it is false both when the folder already exists and
        // when it cannot be made.
        folder.mkdirs();
        // Milliseconds are used in the name so that two captures do not share a file.
        File file = new File(folder, "screenshot_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File saveScreenshot(Bitmap bitmap) {
        return saveBitmap(bitmap);
    }

    /**
     * True when storage writing is granted, or SplashScreen has recorded the grant.
     */
    public static boolean hasPermissions(Context context) {
        // Either the live permission check or the stored flag is enough to return true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(PERMISSION_GRANTED, false);
    }

    public static void setPermissionGranted(Context context, boolean granted) {
        // apply() writes the flag in the background; the in-memory value is updated at once.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(PERMISSION_GRANTED, granted).apply();
    }
}
