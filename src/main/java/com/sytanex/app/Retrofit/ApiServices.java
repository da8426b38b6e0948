/*
 * Declares the HTTP GET endpoints that Retrofit turns into calls, filling each path template from
 * @Path arguments by name and resolving it against the base URL that RetrofitClient sets. Methods
 * returning Call are run by the caller with execute or enqueue, while those returning Single rely
 * on the RxJava2 call adapter registered in RetrofitClient; JsonObject and LiveStationResponse
 * bodies come from the Gson converter.
 */
package com.sytanex.app.Retrofit;

import io.reactivex.Single;

import android.support.annotation.Keep;

import okhttp3.ResponseBody;

import com.google.gson.JsonObject;
import com.sytanex.app.models.LiveStationResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.Call;

@Keep
public interface ApiServices {
    /**
     * Same URL as getAvailableTrainsforRx; only the return type differs, so the caller chooses
     * callback style or Rx style.
     */
    @GET("v2/between/source/{source}/dest/{dest}/date/{date}/apikey/YOUR_API_KEY/")
    Call<JsonObject> getAvailableTrains(@Path("source") String sstCode, @Path("dest") String dstCode, @Path("date") String datedmy);

    @GET("v2/between/source/{source}/dest/{dest}/date/{date}/apikey/YOUR_API_KEY/")
    Single<JsonObject> getAvailableTrainsforRx(@Path("source") String sstCode, @Path("dest") String dstCode, @Path("date") String datedmy);

    @GET("v2/code-to-name/code/{word}/apikey/YOUR_API_KEY/")
    Call<JsonObject> getstationNamebycode(@Path("word") String word);

    @GET("v2/suggest-station/name/{word}/apikey/YOUR_API_KEY/")
    Call<JsonObject> getstationName(@Path("word") String word);

    @GET("offline_details.csv")
    @Streaming
    Single<Response<ResponseBody>> downloadFile();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries.
     */
    @GET("/v2/arrivals/station/{stationCode}/hours/4/apikey/YOUR_API_KEY/")
    Call<LiveStationResponse> getLiveStation(@Path("stationCode") String stationCode);

    @GET("v2/pnr-status/pnr/{pnr}/apikey/YOUR_API_KEY/")
    Call<JsonObject> getPnrStatus(@Path("pnr") String pnrNumber);

    /**
     * This path has no apikey segment and sits under sytanex/welcome rather than v2.
     */
    @GET("sytanex/welcome/get_prediction/date/{date}/wt_list_no/{wlNO}/type/{type}/class/{class}")
    Single<JsonObject> getPridiction(@Path("date") String doj, @Path("wlNO") String wl_no, @Path("type") String type, @Path("class") String tclass);

    @GET("v2/check-seat/train/{train_number}/source/{stn_code}/dest/{dest_code}/date/{date}/pref/{class_code}/quota/{quota_code}/apikey/YOUR_API_KEY/")
    Call<JsonObject> getSeatAvailabilty(@Path("train_number") String train_number, @Path("stn_code") String stn_code, @Path("dest_code") String dest_code, @Path("date") String date, @Path("class_code") String class_code, @Path("quota_code") String quota_code);

    @GET("v2/check-seat/train/{train_number}/source/{stn_code}/dest/{dest_code}/date/{date}/pref/{class_code}/quota/{quota_code}/apikey/YOUR_API_KEY/")
    Single<JsonObject> getSeatAvailabiltyRx(@Path("train_number") String train_number, @Path("stn_code") String stn_code, @Path("dest_code") String dest_code, @Path("date") String date, @Path("class_code") String class_code, @Path("quota_code") String quota_code);

    @GET("v2/route/train/{number}/apikey/YOUR_API_KEY/")
    Single<JsonObject> getTraindetails(@Path("number") String trainNumber);

    @GET("v2/suggest-train/train/{word}/apikey/YOUR_API_KEY/")
    Call<JsonObject> getTrainName(@Path("word") String word);

    @GET("v2/live/train/{trainNumber}/date/{date}/apikey/YOUR_API_KEY/")
    Call<JsonObject> getLiveTrack(@Path("date")String date,@Path("trainNumber")String trainNumber);

    @GET("v2/fare/train/{trainNo}/source/{source}/dest/{dest}/age/{age}/pref/{class_code}/quota/{quota_code}/date/{date}/apikey/YOUR_API_KEY/")
    Single<JsonObject> getPrice(@Path("source") String src , @Path("dest") String dest, @Path("age") String age, @Path("trainNo")String trainNo,@Path("class_code")String classCode,@Path("quota_code")String quotaCode,@Path("date")String date);
}
