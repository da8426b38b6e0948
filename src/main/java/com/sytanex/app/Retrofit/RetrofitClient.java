package com.sytanex.app.Retrofit;

import android.content.Context;

import b.ar;

import com.sytanex.app.R;

import d.a.a.l;
import d.ax;
import d.az;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    static ax retrofit;

    private  static int shortTimeoutSeconds = 25;
    private static int longTimeoutSeconds = 40;

    private static ar httpClient;

    /**
     * Every call builds a new instance on the base_url resource and overwrites the static retrofit
     * field.
     */
    public static ax getRetrofit(Context context){
        // The client is built only once, so whichever getter runs first fixes the timeouts for
        // both: 25 s here, or 40 s via getFallbackRetrofit.
        if(httpClient == null){
            initHttpClient(true);
        }

        retrofit = new az()
                .a(context.getResources().getString(R.string.base_url))


                .a(httpClient)
                .a(l.a())
                .a(d.b.a.a_2.a())
                .a();
        return retrofit;
    }

    /**
     * The branches differ only in the three timeout values, and both add the same logging and
     * header interceptors.
     */
    private static void initHttpClient(boolean isShortTimeout){
        if(isShortTimeout) {
            httpClient = new ar()
                    .y()
                    .a(shortTimeoutSeconds, TimeUnit.SECONDS)
                    .b(shortTimeoutSeconds, TimeUnit.SECONDS)
                    .c(shortTimeoutSeconds, TimeUnit.SECONDS)
                    .a(getHttpLoggingInterceptor())
                    .a(new HeaderInterceptor())
                    .a();
        }else {

            httpClient = new ar()
                    .y()
                    .a(longTimeoutSeconds, TimeUnit.SECONDS)
                    .b(longTimeoutSeconds, TimeUnit.SECONDS)
                    .c(longTimeoutSeconds, TimeUnit.SECONDS)
                    .a(getHttpLoggingInterceptor())
                    .a(new HeaderInterceptor())
                    .a();
        }
    }

    private static b.b.a_2 getHttpLoggingInterceptor(){
        b.b.a_2 logging = new b.b.a_2();
        logging.a(b.b.b_2.BODY);
        return logging;
    }

    public static ax getFallbackRetrofit(Context context) {
        if(httpClient == null){
            initHttpClient(false);
        }
        retrofit = new az()
                .a("http://fallback.example")


                .a(httpClient)
                .a(l.a())
                .a(d.b.a.a_2.a())
                .a();
        return retrofit;
    }
}
