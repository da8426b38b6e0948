/*
 * Builds Retrofit instances over one shared OkHttpClient, using either the base URL from resources
 * or a fixed fallback URL. The client is made lazily by whichever getter runs first and is then
 * reused, so that first call decides whether all later requests get 25-second or 40-second
 * timeouts.
 */
package com.sytanex.app.Retrofit;

import android.content.Context;

import okhttp3.OkHttpClient;

import com.sytanex.app.R;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.Retrofit.Builder;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    /**
     * Overwritten with a new instance on every call to getRetrofit or getFallbackRetrofit.
     */
    static Retrofit retrofit;

    private  static int shortTimeoutSeconds = 25;
    private static int longTimeoutSeconds = 40;

    private static OkHttpClient httpClient;

    public static Retrofit getRetrofit(Context context){
        if(httpClient == null){
            initHttpClient(true);
        }

        // Context is needed only to read R.string.base_url; Gson converts bodies and the RxJava2
        // adapter allows Single return types.
        retrofit = new Builder()
                .baseUrl(context.getResources().getString(R.string.base_url))


                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    private static void initHttpClient(boolean isShortTimeout){
        if(isShortTimeout) {
            // Logging is added before HeaderInterceptor, so the logged request is the one from
            // before the three headers are added.
            httpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(shortTimeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(shortTimeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(shortTimeoutSeconds, TimeUnit.SECONDS)
                    .addInterceptor(getHttpLoggingInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }else {

            httpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(longTimeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(longTimeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(longTimeoutSeconds, TimeUnit.SECONDS)
                    .addInterceptor(getHttpLoggingInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
    }

    private static okhttp3.logging.HttpLoggingInterceptor getHttpLoggingInterceptor(){
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        // BODY level logs the headers and the full request and response bodies of every call.
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    public static Retrofit getFallbackRetrofit(Context context) {
        // If getRetrofit already created the client, this keeps its 25-second timeouts instead of
        // using 40.
        if(httpClient == null){
            initHttpClient(false);
        }
        retrofit = new Builder()
                .baseUrl("http://fallback.example")


                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
