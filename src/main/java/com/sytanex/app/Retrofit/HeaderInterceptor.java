/*
 * An OkHttp interceptor that adds JSON Accept and Content-Type headers plus a Request-Type header
 * to every outgoing request.
 */
package com.sytanex.app.Retrofit;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Response;

import java.io.IOException;

final class HeaderInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").addHeader("Request-Type", "Android").addHeader("Content-Type", "application/json").build());
    }
}
