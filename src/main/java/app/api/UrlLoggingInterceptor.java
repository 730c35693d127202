/*
 * OkHttp interceptor that, on each request, takes the session manager from the module registry,
 * gives it the full request URL, then lets the request continue unchanged. It never alters the
 * request or the response.
 */
package app.api;

import app.modules.ModuleRegistry;
import app.repository2.SessionManager2;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UrlLoggingInterceptor implements Interceptor {
    private final ModuleRegistry application;

    public UrlLoggingInterceptor(ModuleRegistry application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The module is looked up on every request rather than cached, so a replaced module in the
        // registry is picked up by the next call.
        SessionManager2 sessionManager = this.application.getRiskifiedModule();
        String url = chain.request().url().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // The string is the complete URL, including path and query, not just the scheme and host.
        sessionManager.setBaseUrl(url);
        // The original request proceeds and its response is returned as is; an IOException from
        // proceed reaches the caller, after the URL has already been recorded.
        return chain.proceed(chain.request());
    }
}
