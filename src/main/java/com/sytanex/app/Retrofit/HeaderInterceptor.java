package com.sytanex.app.Retrofit;

import b.al;
import b.am;
import b.bc;

import java.io.IOException;

final class HeaderInterceptor implements al {
    /**
     * Sets fixed Accept, Request-Type and Content-Type values, so JSON is assumed both ways.
     */
    @Override public bc a(am chain) throws IOException {
        return chain.a(chain.a().e().b("Accept", "application/json").b("Request-Type", "Android").b("Content-Type", "application/json").a());
    }
}
