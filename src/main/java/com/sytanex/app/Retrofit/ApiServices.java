package com.sytanex.app.Retrofit;

import a.a.o;

import android.support.annotation.Keep;

import b.be;

import com.google.a.y;
import com.sytanex.app.models.LiveStationResponse;

import d.aw;
import d.c.f;
import d.c.s;
import d.c.w;
import d.g;

@Keep
public interface ApiServices {
    /**
     * This call and getAvailableTrainsforRx share one path and differ only in the returned wrapper
     * type.
     */
    @f(a = "v2/between/source/{source}/dest/{dest}/date/{date}/apikey/YOUR_API_KEY/")
    g<y> getAvailableTrains(@s(a = "source") String sstCode, @s(a = "dest") String dstCode, @s(a = "date") String datedmy);

    @f(a = "v2/between/source/{source}/dest/{dest}/date/{date}/apikey/YOUR_API_KEY/")
    o<y> getAvailableTrainsforRx(@s(a = "source") String sstCode, @s(a = "dest") String dstCode, @s(a = "date") String datedmy);

    @f(a = "v2/code-to-name/code/{word}/apikey/YOUR_API_KEY/")
    g<y> getstationNamebycode(@s(a = "word") String word);

    @f(a = "v2/suggest-station/name/{word}/apikey/YOUR_API_KEY/")
    g<y> getstationName(@s(a = "word") String word);

    @f(a = "offline_details.csv")
    @w
    o<aw<be>> downloadFile();

    /**
     * This is the only path here that starts with a slash, and the arrivals window is fixed at 4
     * hours.
     */
    @f(a = "/v2/arrivals/station/{stationCode}/hours/4/apikey/YOUR_API_KEY/")
    g<LiveStationResponse> getLiveStation(@s(a = "stationCode") String stationCode);

    @f(a = "v2/pnr-status/pnr/{pnr}/apikey/YOUR_API_KEY/")
    g<y> getPnrStatus(@s(a = "pnr") String pnrNumber);

    /**
     * This path has no apikey segment and sits under sytanex/welcome rather than v2.
     */
    @f(a = "sytanex/welcome/get_prediction/date/{date}/wt_list_no/{wlNO}/type/{type}/class/{class}")
    o<y> getPridiction(@s(a = "date") String doj, @s(a = "wlNO") String wl_no, @s(a = "type") String type, @s(a = "class") String tclass);

    /**
     * Both seat checks share this path and take their arguments in path order.
     */
    @f(a = "v2/check-seat/train/{train_number}/source/{stn_code}/dest/{dest_code}/date/{date}/pref/{class_code}/quota/{quota_code}/apikey/YOUR_API_KEY/")
    g<y> getSeatAvailabilty(@s(a = "train_number") String train_number, @s(a = "stn_code") String stn_code, @s(a = "dest_code") String dest_code, @s(a = "date") String date, @s(a = "class_code") String class_code, @s(a = "quota_code") String quota_code);

    @f(a = "v2/check-seat/train/{train_number}/source/{stn_code}/dest/{dest_code}/date/{date}/pref/{class_code}/quota/{quota_code}/apikey/YOUR_API_KEY/")
    o<y> getSeatAvailabiltyRx(@s(a = "train_number") String train_number, @s(a = "stn_code") String stn_code, @s(a = "dest_code") String dest_code, @s(a = "date") String date, @s(a = "class_code") String class_code, @s(a = "quota_code") String quota_code);

    @f(a = "v2/route/train/{number}/apikey/YOUR_API_KEY/")
    o<y> getTraindetails(@s(a = "number") String trainNumber);

    @f(a = "v2/suggest-train/train/{word}/apikey/YOUR_API_KEY/")
    g<y> getTrainName(@s(a = "word") String word);

    /**
     * The signature takes date first, although {trainNumber} comes first in the path, so callers
     * must pass date first.
     */
    @f(a = "v2/live/train/{trainNumber}/date/{date}/apikey/YOUR_API_KEY/")
    g<y> getLiveTrack(@s(a = "date")String date,@s(a = "trainNumber")String trainNumber);

    /**
     * The arguments run source, dest, age, trainNo, classCode, quotaCode, date, which is not the
     * order of the path.
     */
    @f(a = "v2/fare/train/{trainNo}/source/{source}/dest/{dest}/age/{age}/pref/{class_code}/quota/{quota_code}/date/{date}/apikey/YOUR_API_KEY/")
    o<y> getPrice(@s(a = "source") String src , @s(a = "dest") String dest, @s(a = "age") String age, @s(a = "trainNo")String trainNo,@s(a = "class_code")String classCode,@s(a = "quota_code")String quotaCode,@s(a = "date")String date);
}
