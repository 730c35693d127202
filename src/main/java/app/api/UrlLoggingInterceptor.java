package app.api;

import app.modules.ModuleRegistry;
import app.repository2.SessionManager2;

import od.Interceptor;
import od.Response;

import sb.Intrinsics;

/**
 * Stores a string taken from each outgoing request on the session manager, then proceeds with the
 * request unchanged.
 */
public final class UrlLoggingInterceptor implements Interceptor {
    private final ModuleRegistry application;

    public UrlLoggingInterceptor(ModuleRegistry application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        SessionManager2 sessionManager = this.application.getRiskifiedModule();
        String url = chain.request().k().u().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // Overwritten on every request, so the stored value always reflects the most recent one.
        sessionManager.setBaseUrl(url);
        return chain.proceed(chain.request());
    }
}
