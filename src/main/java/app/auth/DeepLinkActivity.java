/*
 * Routes incoming deep links to the screen that handles them. onCreate and onNewIntent pull a URI
 * from the intent, dispatchUri filters it by scheme and path and maps its host to a Destination,
 * and onDeepLinkResolved picks a target activity class, in some cases depending on whether the
 * auth state has an access token. switchTabAndProcess then calls processDeepLink on this instance
 * when it already is the target, or starts the target with the URI as intent data. Hosts listed in
 * webHosts open a WebFragment instead. processDeepLink is the hook that subclasses override.
 */
package app.auth;

import app.res.AttrIds;
import app.ui.UiExtensionsKt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.vallario.app.views.account.AccountActivity;
import com.vallario.app.views.basket.BasketTabActivity;
import com.vallario.app.views.braze.BrazeMessageCenterActivity;
import com.vallario.app.views.favorites.FavoritesTabActivity;
import com.vallario.app.views.releases.ReleasesTabActivity;
import com.vallario.app.views.shop.HomeTabActivity;
import com.vallario.app.views.status.StatusTabActivity;
import com.vallario.core.common.data.auth.AuthorizationState;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A base activity that handles deep links.
 */
public abstract class DeepLinkActivity extends BaseActivity2 {

    /**
     * Companion has no members, so this instance holds no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Hosts matched exactly and case-sensitively to mean WEB_LINK instead of being read as a
     * Destination name. Filled once in the constructor.
     */
    private final List webHosts;

    private final AuthorizationState getAuthState() {
        return this.getAuthManager().getAuthState();
    }

    /**
     * A host found in webHosts gives WEB_LINK. Any other host is upper-cased and looked up by enum
     * name: "status" becomes "STATUS", which gives STATUS. An unknown host makes valueOf throw,
     * and the catch turns that into null, as does a null host.
     */
    private final Destination parseDestination(String host) {
        Destination destination = null;
        if (host != null) {
            try {
                Iterable hosts = (Iterable) this.webHosts;
                boolean isWebHost = false;
                // An empty collection skips the loop, so isWebHost stays false.
                if (!(hosts instanceof Collection) || !((Collection) hosts).isEmpty()) {
                    Iterator iterator = hosts.iterator();

                    while (iterator.hasNext()) {
                        String webHost = (String) iterator.next();
                        if (Intrinsics.areEqual(webHost, host)) {
                            isWebHost = true;
                            break;
                        }
                    }
                }

                if (isWebHost) {
                    return Destination.WEB_LINK;
                }

                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String upperHost = host.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperHost, "toUpperCase(...)");
                Destination parsed = Destination.valueOf(upperHost);
                if (parsed != null) {
                    destination = parsed;
                }
            } catch (Exception e) {
                // unknown host: no destination
            }
        }

        return destination;
    }

    /**
     * A null URI is ignored. The lambda captures switchTab and forwards each resolved link to
     * onDeepLinkResolved.
     */
    public void handleDeepLink(@Nullable Uri deepLink, boolean switchTab) {
        if (deepLink == null) {
            return;
        }

        this.dispatchUri(deepLink, (deepLinkUri, destination) -> {
            return DeepLinkActivity.onDeepLinkResolved(DeepLinkActivity.this, switchTab, (Uri) deepLinkUri, (Destination) destination);
        });
    }

    /**
     * Kotlin default-argument bridge. Bit 2 of mask means switchTab was omitted, so it is forced
     * to false. A non-null marker signals a super call, which is rejected.
     */
    public static void handleDeepLinkWithDefaults(
        DeepLinkActivity deepLinkActivity,
        Uri deepLink,
        boolean switchTab,
        int mask,
        Object marker
    ) {
        if (marker != null) {
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: handleDeepLink");
        } else {
            if ((mask & 2) != 0) {
                switchTab = false;
            }

            deepLinkActivity.handleDeepLink(deepLink, switchTab);
        }
    }

    /**
     * Shows the link in a WebFragment committed into android.R.id.content, so the page covers the
     * activity's whole content area.
     */
    private final void openWebFragment(Uri deepLink) {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        UiExtensionsKt.commitFragment(
            supportFragmentManager,
            WebFragment.Companion.newInstance(deepLink.toString(), null, true),
            false,
            AttrIds.attrId4,
            AttrIds.attrId6,
            0,
            0,
            null,
            android.R.id.content,
            true,
            false
        );
    }

    /**
     * Base version only enforces non-null host and path segments. Subclasses override it to act on
     * the link.
     */
    protected void processDeepLink(
        @Nullable Uri deepLink,
        @NonNull Destination host,
        @NonNull List deepLinkPathSegment,
        boolean switchTab,
        @Nullable Map queryParamsMap
    ) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(deepLinkPathSegment, "deepLinkPathSegment");
    }

    /**
     * Default-argument bridge as above. Here bit 8 of mask marks switchTab as omitted and resets
     * it to false.
     */
    public static void processDeepLinkWithDefaults(
        DeepLinkActivity deepLinkActivity,
        Uri deepLink,
        Destination host,
        List deepLinkPathSegment,
        boolean switchTab,
        Map queryParamsMap,
        int mask,
        Object marker
    ) {
        if (marker != null) {
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: processDeepLink");
        }
        if ((mask & 8) != 0) {
            switchTab = false;
        }

        deepLinkActivity.processDeepLink(deepLink, host, deepLinkPathSegment, switchTab, queryParamsMap);
    }

    /**
     * Passes the deep link to the handler depending on its scheme, skipping store product and browse paths.
     */
    private final void dispatchUri(
        Uri deepLink,
        Function2 handler
    ) {
        // The destination is parsed before the filters below, so it is also computed for links
        // that are then dropped.
        final String scheme = deepLink.getScheme();
        final String path = deepLink.getPath();
        final Destination destination = this.parseDestination(deepLink.getHost());

        final CharSequence deepLinkString = deepLink.toString();
        Intrinsics.checkNotNullExpressionValue(deepLinkString, "toString(...)");
        // An empty link string ends here and the handler is never called.
        if (deepLinkString.length() == 0) {
            return;
        }
        // Case-sensitive prefix checks. An https link whose path starts with "/store/product" is
        // dropped, and so is any link, whatever its scheme, whose path starts with
        // "/store/browse". For example, a "brand-b" scheme link with path "/store/browse/x" is
        // dropped here.
        if ((Intrinsics.areEqual(scheme, "https")
            && path != null
            && StringsKt.startsWith(path, "/store/product", false))
            || (path != null
            && StringsKt.startsWith(path, "/store/browse", false))) {
            return;
        }
        // A scheme starting with "brand-b" passes its parsed destination, which may be null and is
        // then ignored by onDeepLinkResolved. A scheme starting with "http" is handled only when
        // the host is in webHosts. Anything else is dropped.
        if (scheme != null && StringsKt.startsWith(scheme, "brand-b", false)) {
            handler.invoke(deepLink, destination);
        } else if (scheme != null && StringsKt.startsWith(scheme, "http", false)
            && destination == Destination.WEB_LINK) {
            handler.invoke(deepLink, Destination.WEB_LINK);
        }
    }

    /**
     * Processes the deep link here if this is the target activity, otherwise starts the target activity.
     */
    private final void switchTabAndProcess(Class activityClass, Uri deepLink, boolean switchTab) {

        // Compares simple class names rather than Class objects, so a class with the same simple
        // name in another package also counts as the current target.
        if (Intrinsics.areEqual(this.getClass().getSimpleName(), activityClass.getSimpleName())) {
            Destination destination = this.parseDestination(deepLink.getHost());
            // Throws if the host does not parse. Callers reach this only after the same host
            // already gave a non-null destination.
            Intrinsics.checkNotNull(destination);
            List pathSegments = deepLink.getPathSegments();
            Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
            this.processDeepLink(
                deepLink,
                destination,
                pathSegments,
                switchTab,
                UiExtensionsKt.queryParamsToMap(deepLink)
            );
        } else {
            Intent intent = new Intent(this, activityClass);
            intent.setData(deepLink);
            this.startActivity(intent);
            // Passing 0 for both animations turns off the transition, so switching to another tab
            // activity looks instant.
            this.overridePendingTransition(0, 0);
        }

    }

    /**
     * Sources are tried in a fixed order: intent data, then the "uri" extra, then the "ab_a0_uri"
     * extra, and the first one that is not null wins. A null intent or no source gives null.
     */
    private final Uri extractUri(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                return data;
            }
        }

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String uriString = extras.getString("uri");
                if (uriString != null) {
                    return Uri.parse(uriString);
                }
            }
        }

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String uriString = extras.getString("ab_a0_uri");
                if (uriString != null) {
                    return Uri.parse(uriString);
                }
            }
        }
        return null;
    }

    /**
     * Returns Unit so it can serve as the Function2 result. STATUS, SIGNIN and RESERVATIONS send
     * users without an access token to a fallback screen. Only SHOP and FAVORITES pass switchTab
     * through; every other case forces false.
     */
    private static final Unit onDeepLinkResolved(
        DeepLinkActivity activity,
        boolean switchTab,
        Uri deepLinkUri,
        Destination destination
    ) {
        Intrinsics.checkNotNullParameter(deepLinkUri, "deepLink");
        if (destination == null) {
            return Unit.INSTANCE;
        }
        // Each Destination constant has a case here, so every resolved link leads to a screen or
        // the web fragment.
        switch (destination) {
            case STATUS -> {
                if (!activity.getAuthState().hasAccessToken()) {
                    activity.switchTabAndProcess(HomeTabActivity.class, deepLinkUri, false);
                } else {
                    activity.switchTabAndProcess(StatusTabActivity.class, deepLinkUri, false);
                }
            }

            case ACCOUNT -> {
                activity.switchTabAndProcess(HomeTabActivity.class, deepLinkUri, false);
            }

            case CART ->
                activity.switchTabAndProcess(BasketTabActivity.class, deepLinkUri, false);

            case WEB_LINK -> {
                activity.openWebFragment(deepLinkUri);
            }

            case SHOP ->
                activity.switchTabAndProcess(HomeTabActivity.class, deepLinkUri, switchTab);

            case RELEASES ->
                activity.switchTabAndProcess(ReleasesTabActivity.class, deepLinkUri, false);

            case FAVORITES ->
                activity.switchTabAndProcess(FavoritesTabActivity.class, deepLinkUri, switchTab);

            case SIGNIN -> {
                if (!activity.getAuthState().hasAccessToken()) {
                    activity.switchTabAndProcess(HomeTabActivity.class, deepLinkUri, false);
                } else {
                    activity.switchTabAndProcess(AccountActivity.class, deepLinkUri, false);
                }
            }

            case RESERVATIONS -> {
                if (!activity.getAuthState().hasAccessToken()) {
                    activity.switchTabAndProcess(ReleasesTabActivity.class, deepLinkUri, false);
                } else {
                    activity.switchTabAndProcess(StatusTabActivity.class, deepLinkUri, false);
                }
            }

            case MESSAGECENTER ->
                activity.switchTabAndProcess(BrazeMessageCenterActivity.class, deepLinkUri, false);

            case NIKEMEMBERACCESS ->
                activity.switchTabAndProcess(HomeTabActivity.class, deepLinkUri, false);
        }

        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mask 2 marks switchTab as defaulted, so deep links from the launch intent run with
        // switchTab false.
        handleDeepLinkWithDefaults(this, this.extractUri(this.getIntent()), false, 2, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the new intent argument, because getIntent() still returns the old intent unless
        // setIntent is called.
        handleDeepLinkWithDefaults(this, this.extractUri(intent), false, 2, null);
    }

    public DeepLinkActivity() {
        this.webHosts = CollectionsKt.listOf(new String[]{"www.brand-a.example", "www.brand-b.example", "qa1-aka.brand-a.example", "qa1-aka.brand-b.example", "qa2-aka.brand-a.example", "qa2-aka.brand-b.example", "uat-aka.brand-a.example", "uat-aka.brand-b.example"});
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum Destination {
        STATUS,
        CART,
        SHOP,
        ACCOUNT,
        RELEASES,
        RESERVATIONS,
        SIGNIN,
        FAVORITES,
        MESSAGECENTER,
        NIKEMEMBERACCESS,
        WEB_LINK;

        /**
         * Cached list of all constants, built from values().
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
