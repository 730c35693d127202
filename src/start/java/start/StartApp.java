package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.braze.Braze;
import com.braze.BrazeInternal;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.push.BrazeNotificationUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * The start: runs the app under Robolectric as a device would. It starts the stand-in server, points the
 * app's hosts at it (SharedPreferences "environment", key "host", written when the application is attached
 * and before its onCreate), launches the launcher activity and follows every activity the app starts.
 * After the launch and after each step it prints the screen (each visible view: class, id name, text) and
 * writes it as target/start/NN.png. The stand-in's sign-in page, which the app opens in a browser, is shown the
 * same way: its fields are typed into and its button tapped as in a browser, and back closes it.
 * <p>
 * Run: {@code mvn -q test -Dtest=StartApp -Dsteps="wait;tap:Continue;type:search=boots;back"}. Steps,
 * separated by ';': {@code tap:<text or id name>}, {@code type:<id name>=<text>}, {@code back},
 * {@code wait} (or {@code wait:<ms>}), {@code cards} (Braze hands the stand-in's content cards to the app as its
 * sync does), {@code push:<card id>} (a push carrying that content card is opened), {@code visit:<store number>} and {@code leave} (a store visit starts or ends, as Gimbal's SDK reports
 * it to the app's place listeners), {@code launch:<activity>} (an activity by its class name, ".x" below the app's package, as a device
 * starts one by name) or {@code launch:<link>} (a link opened, as a device opens one). Options: -Dstart.timeout (ms a step may take to settle, 20000),
 * -Dstandin.port (0: a free port), -Dstandin.log=true (print each request).
 */
@RunWith(AppRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// com.gimbal, com.qsl, com.a.a (Gimbal's): their classes carry no stack map frames, which the JVM refuses unless Robolectric rewrites them
@Config(qualifiers = "w393dp-h851dp-port-xhdpi", instrumentedPackages = {"com.gimbal", "com.qsl", "com.a.a"})
public class StartApp {

    private static final String LAUNCHER = "com.vallario.app.views.SplashActivity";

    /** An activity the start launched, with the activity that asked for its result (or null). */
    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean stopped;

        Started(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** A page of the stand-in's sign-in service open in the browser: its form's fields and button. */
    private static final class Page {
        final String url;
        final String text;
        final String action;
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> inputs = new ArrayList<>();
        final String button;

        Page(String url, String html) throws IOException {
            this.url = url;
            Matcher form = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
            action = form.find() ? new URL(new URL(url), form.group(1)).toString() : url;
            Matcher input = Pattern.compile("<input type=\"(\\w+)\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(html);
            while (input.find()) {
                String name = unescape(input.group(2));
                fields.put(name, unescape(input.group(3)));
                if (!input.group(1).equals("hidden")) inputs.add(name);
            }
            Matcher button = Pattern.compile("<button[^>]*>([^<]*)</button>").matcher(html);
            this.button = button.find() ? unescape(button.group(1)) : "";
            text = unescape(html.replaceAll("<form.*</form>", "").replaceAll("<[^>]+>", "\n").replaceAll("\n+", "\n").trim());
        }

        private static String unescape(String text) {
            return text.replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&");
        }
    }

    private final List<Started> stack = new ArrayList<>();
    private Page page;
    private StandInServer server;
    private ApplicationLifecycleCallback hostSetting;
    private Application app;
    private int toasts;
    private final long timeout = Long.getLong("start.timeout", 20_000);

    @Test
    public void start() throws Exception {
        server = StandInServer.start(Integer.getInteger("standin.port", 0));
        try {
            String host = server.url();
            // the monitor holds its callbacks weakly: the field keeps this one alive
            hostSetting = (application, stage) -> {
                if (stage == ApplicationStage.PRE_ON_CREATE) {
                    application.getSharedPreferences("environment", Context.MODE_PRIVATE)
                            .edit().putString("host", host).commit();
                    System.out.println("start: environment/host = " + host + " (before " + application.getClass().getSimpleName() + ".onCreate)");
                    // the device's user has granted location, which Gimbal's place monitoring (App.onCreate) needs
                    shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
                } else if (stage == ApplicationStage.CREATED) {
                    // content cards are on in Braze's server config, as its config sync stores it, before its first session;
                    // Braze applies the app's configuration (the API key naming that store) in the background
                    String apiKey = null;
                    for (long end = System.currentTimeMillis() + timeout; apiKey == null && System.currentTimeMillis() < end; ) {
                        try {
                            apiKey = String.valueOf(BrazeInternal.INSTANCE.getConfigurationProvider(application).getBrazeApiKey());
                        } catch (RuntimeException notYet) {
                            java.util.concurrent.locks.LockSupport.parkNanos(50_000_000);
                        }
                    }
                    application.getSharedPreferences("com.braze.storage.server_config." + apiKey, Context.MODE_PRIVATE).edit()
                            .putBoolean("content_cards_enabled", true).commit();
                }
            };
            ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(hostSetting);
            System.out.println("start: stand-in at " + host);
            app = RuntimeEnvironment.getApplication();
            CustomTabsBrowser.install(app);
            File out = new File(System.getProperty("start.out", "target/start"));
            out.mkdirs();
            File[] old = out.listFiles((dir, name) -> name.matches("\\d\\d\\.png"));
            if (old != null) for (File file : old) file.delete();

            List<String> steps = new ArrayList<>();
            steps.add("launch " + LAUNCHER);
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) steps.add(step.trim());
            }
            for (int i = 0; i < steps.size(); i++) {
                String step = steps.get(i);
                Throwable crash = null;
                try {
                    if (i == 0) {
                        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                                .setComponent(new ComponentName(app.getPackageName(), LAUNCHER)), null, -1);
                        waitIdle(1000);
                    } else {
                        perform(step);
                    }
                } catch (Throwable t) {
                    crash = t;
                }
                show(i, step, new File(out, String.format(Locale.US, "%02d.png", i)));
                if (crash != null) {
                    System.out.println("start: step '" + step + "' failed:");
                    crash.printStackTrace(System.out);
                    throw new AssertionError("step '" + step + "' failed", crash);
                }
            }
            System.out.println("start: done, " + steps.size() + " screens in " + out);
        } finally {
            for (int i = stack.size() - 1; i >= 0; i--) {
                try {
                    stack.get(i).controller.pause().stop().destroy();
                } catch (Throwable ignored) {
                    // the activity was already past these states
                }
            }
            server.stop();
        }
    }

    // ------------------------------------------------------------------ steps

    private void perform(String step) throws Exception {
        if (page != null && browse(step)) {
            waitIdle(1000);
        } else if (step.equals("back")) {
            back();
            waitIdle(1000);
        } else if (step.equals("wait")) {
            waitIdle(3000);
        } else if (step.startsWith("wait:")) {
            waitIdle(Long.parseLong(step.substring(5).trim()));
        } else if (step.startsWith("tap:")) {
            tap(step.substring(4).trim());
            waitIdle(1000);
        } else if (step.equals("cards")) {
            deliverCards();
            waitIdle(1000);
        } else if (step.startsWith("push:")) {
            openPush(step.substring(5).trim());
            waitIdle(1000);
        } else if (step.startsWith("visit:") || step.equals("leave")) {
            // a store visit starts or ends as Gimbal's SDK reports it to the place listeners the app registered
            boolean heard = step.equals("leave") ? GimbalVisits.end() : GimbalVisits.start(step.substring(6).trim());
            if (!heard) throw new IllegalStateException("no Gimbal place listener heard '" + step + "'");
            waitIdle(1000);
        } else if (step.startsWith("launch:")) {
            // as a device starts an activity by its name, or opens a link (am start -n / -d)
            String target = step.substring(7).trim();
            Intent intent = target.contains("://")
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addCategory(Intent.CATEGORY_BROWSABLE)
                    : new Intent().setClassName(app.getPackageName(), target.startsWith(".") ? app.getPackageName() + target : target);
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            waitIdle(1000);
        } else if (step.startsWith("type:") && step.contains("=")) {
            String target = step.substring(5, step.indexOf('=')).trim();
            View view = find(target);
            // a field that wraps its text box (a layout around an EditText): the box inside it
            if (view instanceof ViewGroup && !(view instanceof TextView)) view = editTextIn((ViewGroup) view);
            if (!(view instanceof TextView)) throw new IllegalArgumentException("no text field '" + target + "' on the screen");
            view.requestFocus();
            ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
            waitIdle(1000);
        } else {
            throw new IllegalArgumentException("unknown step '" + step + "': tap:<text or id>, type:<id>=<text>, back, wait, cards, visit:<store>, leave, launch:<activity or link>");
        }
    }

    /**
     * The stand-in's content cards reach the app as Braze's content-card sync hands them over: Braze stores each card
     * of the sync's reply for its current user, then publishes the cards to the subscribers the app registered (a
     * ContentCardsUpdatedEvent). Content cards are on in Braze's server config (set when the app is created): with it
     * the SDK also answers getCachedContentCards, on whose cards the app marks read and dismisses.
     */
    private void deliverCards() throws Exception {
        Braze braze = Braze.getInstance(app);
        JSONArray cards = syncedCards();
        String user = braze.getCurrentUser() == null ? null : braze.getCurrentUser().getUserId();
        // Braze publishes the cards stored so far after each one: the start takes those updates, so that the app's
        // subscribers get the synced set once, as after a sync (an update without subscribers waits for one)
        int[] stored = {0};
        IEventSubscriber<ContentCardsUpdatedEvent> storing = event -> stored[0] = event.getCardCount();
        braze.subscribeToContentCardsUpdates(storing);
        for (int i = 0; i < cards.length(); i++) {
            BrazeInternal.addSerializedContentCardToStorage(app, cards.getJSONObject(i).toString(), user);
        }
        long end = System.currentTimeMillis() + timeout;
        while (stored[0] < cards.length() && System.currentTimeMillis() < end) Thread.sleep(50);
        braze.removeSingleSubscription(storing, ContentCardsUpdatedEvent.class);
        System.out.println("start: Braze delivers " + cards.length() + " content cards");
        braze.requestContentCardsRefreshFromCache();
    }

    /** The content cards of the stand-in's Braze content-card sync reply. */
    private JSONArray syncedCards() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/braze/api/v3/content_cards/sync").openConnection();
        connection.setRequestMethod("POST");
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JSONObject(reply).getJSONArray("cards");
    }

    /**
     * A push carrying one of the stand-in's content cards (its sync data, "ab_cd" of the push's extras) is opened:
     * Braze's notification-opened handling tells the push subscribers the app registered, as when the user taps it.
     */
    private void openPush(String cardId) throws Exception {
        JSONArray cards = syncedCards();
        Bundle extras = new Bundle();
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).optString("id").equals(cardId)) extras.putString("ab_cd", cards.getJSONObject(i).toString());
        }
        if (extras.isEmpty()) throw new IllegalArgumentException("the stand-in has no content card '" + cardId + "'");
        BrazeNotificationUtils.handleNotificationOpened(app, new Intent().putExtras(extras));
    }

    /** A step on the browser's page: true when it was one (a field typed, the button tapped, back). */
    private boolean browse(String step) throws Exception {
        if (step.equals("back")) {
            System.out.println("start: the browser is closed");
            page = null;
            Started below = stack.get(stack.size() - 1);
            below.controller.restart().resume();
            below.stopped = false;
            return true;
        }
        if (step.startsWith("type:") && step.contains("=")) {
            String name = step.substring(5, step.indexOf('=')).trim();
            if (!page.inputs.contains(name)) throw new IllegalArgumentException("no field '" + name + "' on the page");
            page.fields.put(name, step.substring(step.indexOf('=') + 1));
            return true;
        }
        if (step.startsWith("tap:")) {
            if (!step.substring(4).trim().equalsIgnoreCase(page.button)) throw new IllegalArgumentException("no button '" + step.substring(4).trim() + "' on the page");
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> field : page.fields.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
            }
            browse(page.action, form.toString());
            return true;
        }
        return false;
    }

    /**
     * The browser loads url (posting form when it is not null) and follows the stand-in's redirects: a page
     * is shown over the app, a redirect out of the stand-in is handed to the app as a browser hands it.
     */
    private void browse(String url, String form) throws IOException {
        while (true) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            try {
                if (form != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                System.out.println("start: browser " + (form != null ? "POST " : "GET ") + new URL(url).getPath() + " -> " + status
                        + (location != null ? " " + location : ""));
                if (location == null) {
                    String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                    if (page == null && !stack.isEmpty()) {
                        Started top = stack.get(stack.size() - 1);
                        top.controller.pause().stop();
                        top.stopped = true;
                    }
                    page = new Page(url, html);
                    return;
                }
                if (!location.startsWith(server.url())) {
                    page = null;
                    Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
                    app.startActivity(back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                url = location;
                form = null;
            } finally {
                connection.disconnect();
            }
        }
    }

    private void tap(String target) {
        View view = find(target);
        if (view == null) throw new IllegalArgumentException("nothing to tap: no visible view with text or id '" + target + "'");
        View clickable = view;
        while (clickable != null && !clickable.isClickable()) {
            ViewParent parent = clickable.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return;
            }
            clickable = parent instanceof View ? (View) parent : null;
        }
        (clickable != null ? clickable : view).performClick();
    }

    /** Back goes to the topmost window: a dialog gets the key, an activity onBackPressed. */
    private void back() {
        List<View> roots = windows();
        Activity top = top();
        if (roots.isEmpty() && top == null) throw new IllegalStateException("no screen to go back from");
        View window = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (top != null && (window == null || window == top.getWindow().getDecorView())) {
            top.onBackPressed();
        } else {
            long now = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        }
    }

    /** The first EditText inside group, or null. */
    private static View editTextIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return child;
            View found = child instanceof ViewGroup ? editTextIn((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The visible view whose id name or text is target: topmost window first, exact text before partial. */
    private View find(String target) {
        List<View> roots = windows();
        Collections.reverse(roots);
        for (int pass = 0; pass < 2; pass++) {
            for (View root : roots) {
                View found = find(root, target.toLowerCase(Locale.US), pass == 1);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String target, boolean partial) {
        if (view.getVisibility() != View.VISIBLE) return null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim().toLowerCase(Locale.US) : "";
        // an empty field is found by its hint, the words it shows
        if (text.isEmpty() && view instanceof EditText && ((EditText) view).getHint() != null) {
            text = ((EditText) view).getHint().toString().trim().toLowerCase(Locale.US);
        }
        // an icon without words by its description, exactly (a group that holds the words is found by them)
        if (!partial && text.isEmpty() && (!(view instanceof ViewGroup) || view.isClickable()) && view.getContentDescription() != null
                && target.equals(view.getContentDescription().toString().trim().toLowerCase(Locale.US))) return view;
        if (!partial && (target.equals(idName(view).toLowerCase(Locale.US)) || (!text.isEmpty() && text.equals(target)))) return view;
        if (partial && !text.isEmpty() && text.contains(target)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, partial);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ activities

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    private void launch(Intent intent, Activity caller, int requestCode) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        int running = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity().getClass() == type) running = i;
        // a singleTask activity that runs takes the intent, the activities above it closed
        boolean singleTask = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        if (running >= 0 && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask)) {
            // the activities above the running one close; with SINGLE_TOP it takes the intent, else it starts anew
            boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || singleTask;
            while (stack.size() > (singleTop ? running + 1 : running)) {
                Started above = stack.remove(stack.size() - 1);
                if (!above.stopped) above.controller.pause().stop();
                above.controller.destroy();
                System.out.println("start: cleared " + above.activity().getClass().getSimpleName());
            }
            if (singleTop) {
                Started target = stack.get(running);
                if (target.stopped) target.controller.restart();
                target.stopped = false;
                System.out.println("start: -> " + type.getSimpleName() + " (new intent)");
                target.controller.newIntent(intent).resume();
                return;
            }
        }
        Started previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && previous.stopped) previous = null;
        if (previous != null) previous.controller.pause();
        System.out.println("start: -> " + type.getSimpleName());
        stack.add(new Started(Robolectric.buildActivity(type, intent).setup(), caller, requestCode));
        if (previous != null) {
            previous.controller.stop();
            previous.stopped = true;
        }
    }

    /**
     * Starts the activities the app asked for (in order) and closes finished ones; returns true when the
     * stack changed. An intent for outside the app is printed; one for the stand-in's sign-in page is
     * answered as a browser would, by following its redirect back into the app.
     */
    private boolean followActivities() throws Exception {
        boolean changed = false;
        ShadowContextWrapper shadow = Shadow.extract(app);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) started.add(0, next);
        shadow.clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) {
            Intent intent = next.intent;
            if (intent.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                    intent = new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
                } else {
                    Uri data = intent.getData();
                    if (data != null && data.toString().startsWith(server.url() + "/")) {
                        browse(data.toString(), null);
                    } else {
                        System.out.println("start: leaves the app: " + intent);
                    }
                    changed = true;
                    continue;
                }
            }
            if (!intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("start: leaves the app: " + intent);
                continue;
            }
            if (!stack.isEmpty() && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                // as on a device, the launcher's intent brings the app's running task to the front
                System.out.println("start: the app comes to the front");
                continue;
            }
            launch(intent, top(), next.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Started entry = stack.get(i);
            if (!entry.activity().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            ShadowActivity finished = shadowOf(entry.activity());
            if (!entry.stopped) {
                if (wasTop) entry.controller.pause();
                entry.controller.stop();
            }
            entry.controller.destroy();
            stack.remove(i);
            System.out.println("start: finished " + entry.activity().getClass().getSimpleName());
            if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isFinishing()) {
                shadowOf(entry.caller).callOnActivityResult(entry.requestCode, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Started below = stack.get(stack.size() - 1);
                below.controller.restart().resume();
                below.stopped = false;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Runs the main looper with its clock keeping pace with real time, follows started and finished
     * activities, and returns once at least minMillis passed and then nothing is due on the main looper,
     * no activity changed and the stand-in answered nothing for 400 ms (or after start.timeout).
     */
    private void waitIdle(long minMillis) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long begin = System.currentTimeMillis();
        long quietSince = -1;
        while (true) {
            looper.idleFor(Duration.ofMillis(50));
            boolean changed = followActivities();
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            boolean busy = changed || !looper.isIdle() || !server.isQuiet(400);
            if (busy) quietSince = -1;
            else if (quietSince < 0) quietSince = now;
            if (now - begin >= minMillis && quietSince >= 0 && now - quietSince >= 400) return;
            if (now - begin > timeout) {
                System.out.println("start: still busy after " + timeout + " ms");
                return;
            }
        }
    }

    // ------------------------------------------------------------------ the screen

    /** The windows of the top activity (its own, then dialogs and popups over it), bottom first. */
    private List<View> windows() {
        Activity top = top();
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root == null || root.getVisibility() != View.VISIBLE) continue;
            Activity owner = activityOf(root.getContext());
            // an activity's own window has no activity in its context: only the top one's is kept
            if (owner == null && top != null && root.getClass().getSimpleName().equals("DecorView")
                    && root != top.getWindow().getDecorView()) continue;
            if (top == null || owner == null || owner == top) roots.add(root);
        }
        if (top != null && roots.remove(top.getWindow().getDecorView())) roots.add(0, top.getWindow().getDecorView());
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void show(int index, String step, File png) throws IOException {
        Activity top = top();
        System.out.println();
        if (page != null) {
            showPage(index, step, png);
            return;
        }
        System.out.println(String.format(Locale.US, "== %02d %s: %s", index, step, top == null ? "(no activity)" : top.getClass().getSimpleName()));
        List<View> roots = windows();
        for (View root : roots) {
            if (top == null || root != top.getWindow().getDecorView()) System.out.println("-- window " + root.getClass().getSimpleName());
            print(root, 0);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("-- toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        draw(roots, top, png);
        System.out.println("-- " + png);
    }

    /** The browser's page: its text, each field with its value (a password as dots) and its button. */
    private void showPage(int index, String step, File png) throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add(String.format(Locale.US, "== %02d %s: browser %s", index, step, new URL(page.url).getPath()));
        for (String line : page.text.split("\n")) lines.add(line);
        for (String name : page.inputs) {
            String value = page.fields.get(name);
            lines.add("input #" + name + " \"" + (name.equals("password") ? value.replaceAll(".", "*") : value) + "\"");
        }
        lines.add("button \"" + page.button + "\"");
        for (String line : lines) System.out.println(line);
        int width = app.getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, app.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(36);
        for (int i = 1; i < lines.size(); i++) canvas.drawText(lines.get(i), 40, 60 + i * 60, paint);
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- " + png);
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        String name = view.getClass().getSimpleName();
        line.append(name.isEmpty() ? view.getClass().getName() : name);
        String id = idName(view);
        if (!id.isEmpty()) line.append(" #").append(id);
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            else if (view instanceof EditText && ((EditText) view).getHint() != null) line.append(" hint=\"").append(((EditText) view).getHint()).append('"');
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            // the page a web view shows, by its address
            line.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Draws the windows onto one screen-sized picture: the activity, then each window over it, dimmed below. */
    private void draw(List<View> roots, Activity top, File png) throws IOException {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            boolean main = top != null && root == top.getWindow().getDecorView();
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            Rect place = new Rect(0, 0, root.getWidth(), root.getHeight());
            if (!main) {
                canvas.drawColor(0x66000000);
                int gravity = Gravity.CENTER;
                int x = 0;
                int y = 0;
                if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                    if (params.gravity != 0) gravity = params.gravity;
                    x = params.x;
                    y = params.y;
                }
                Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, width, height), x, y, place);
            }
            int save = canvas.save();
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
