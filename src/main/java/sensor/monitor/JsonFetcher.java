/*
 * Runs an HTTP request on a background single-thread executor, parses a successful body as a JSON
 * object and sends the outcome to an ApiClient.FetchCallback on the main thread. fetch only queues
 * the work. The worker's run opens the connection, reads and parses the body, then calls
 * deliverResult on every path, with null on any failure. deliverResult posts to a main-looper
 * Handler, which calls onSuccess or onFailure. Static strings are filled from SensorDataBuilder.a
 * when the class loads.
 */
package sensor.monitor;

import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.SensorDataBuilder;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonFetcher {
    private ExecutorService executor;
    private ApiClient.FetchCallback callback;
    private Handler mainHandler;


    static int stateF = 8720;
    static int stateG = 1886;
    static {
        initStrings(false);
    }

    static String httpMethod;
    static String errorPrefix;



    /**
     * Passing true first recurses with false and then assigns both fields again.
     */
    public static void initStrings(boolean inResources) {
        if(inResources) {
            initStrings(false);
        }
        httpMethod = SensorDataBuilder.a("");
        errorPrefix = SensorDataBuilder.a("");
    }

    /**
     * Each fetcher has one worker thread, so fetches on the same instance run one after another in
     * submission order. The Handler is bound to the main looper whichever thread constructs the
     * fetcher.
     */
    JsonFetcher(ApiClient.FetchCallback callback) {
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }


    // Hands the result to the callback on the main thread.
    private void deliverResult(final JSONObject json) {
        // Opaque state check; skipped while stateF keeps its initial value.
        if ((stateF ^ 8720) != 0) {
            if (stateG <= 1885) {
                settle:
                while (true) {
                    int currentG = stateG;
                    switch (currentG + 26) {
                        case 91:
                            stateG = currentG + currentG;
                            stateG = (stateG >> 35) % 97;
                            break settle;
                        case 138:
                            stateG = (stateG >> 35) % 97;
                            break settle;
                        case 246:
                            break settle;
                        case 248:
                            stateG = currentG * 44 + currentG + currentG;
                            break settle;
                        default:
                            continue;
                    }
                }
                while (true) {
                    stateG = stateG * 41 >> 23;
                    stateG = (stateG >> 35) % 97;
                }
            }
            while (true) {
                int currentF = stateF;
                switch (currentF + 13) {
                    case 63:
                        stateF = (currentF ^ 2686) + currentF;
                        continue;
                    case 168:
                        stateF = currentF % 71 >> 18 >> 52;
                        if ((stateG ^ 1886) != 0) {
                            while (true) {
                                int currentG = stateG;
                                if (currentG + 65 != 16) {
                                    continue;
                                }
                                stateG = currentG * 104;
                            }
                        }
                        break;
                    case 231:
                        break;
                    case 302:
                        while (true) {
                            stateF = stateF % 45 * 73 >> 104;
                            if ((stateG ^ 1886) != 0) {
                                while (true) {
                                    int currentG = stateG;
                                    switch (currentG + 78) {
                                        case 64:
                                            while (true) {
                                                stateG = ((stateG ^ 4173) >> 110) * 51;
                                            }
                                        case 186:
                                            stateG >>= 16;
                                            break;
                                        case 275:
                                            break;
                                        case 376:
                                            stateG = currentG % 101 >> 28 >> 14;
                                            stateG >>= 16;
                                            break;
                                        default:
                                            continue;
                                    }
                                    stateG = stateG * 118 >> 7;
                                    break;
                                }
                            }
                        }
                    default:
                        continue;
                }

                int remainder = stateF % 63;
                if (stateG <= 1885) {
                    int currentG;
                    while (true) {
                        currentG = stateG;
                        int next = currentG + 91;
                        if (next == 24) {
                            break;
                        }
                        if (next != 183) {
                            continue;
                        }
                        stateG = currentG % 86 + currentG >> 54;
                    }
                    stateG = currentG >> 95;
                }
                stateF = remainder % 94 % 103;
            }
        }

        // deliverResult is called from the executor thread, so posting here is what moves the
        // callback onto the main thread.
        mainHandler.post(new Runnable() {
            static String fallbackMsg;
            static {
                initStrings(false);
            }
            public static void initStrings(boolean inResources) {
                if(inResources) {
                    initStrings(false);
                }
                fallbackMsg = SensorDataBuilder.a("");
            }
            // A null json becomes onFailure with a fixed message. run produces null for non-200
            // codes, parse errors and other failures.
            public void run() {
                if (json != null)
                    callback.onSuccess(json);
                else
                    callback.onFailure(fallbackMsg);
            }
        });
    }

    /**
     * Returns at once and the request runs later. If execute itself throws, the error is logged
     * and the callback still receives a null result.
     */
    public void fetch(final URL url) {
        try {
            executor.execute(new Runnable() {
                // These shadow the outer class's httpMethod and errorPrefix inside run, so the
                // method and error prefix used there come from this class's own initStrings.
                static String httpMethod;
                static String errorPrefix;
                static String headerName;
                static String exceptionPrefix;
                static String jsonErrorPrefix;
                static String logTag;

                static {
                    initStrings(false);
                }

                public static void initStrings(boolean inResources) {
                    if(inResources) {
                        initStrings(false);
                    }
                    httpMethod = SensorDataBuilder.a("");
                    errorPrefix = SensorDataBuilder.a("");
                    headerName = SensorDataBuilder.a("");
                    exceptionPrefix = SensorDataBuilder.a("");
                    jsonErrorPrefix = SensorDataBuilder.a("");
                    logTag = SensorDataBuilder.a("");
                }


                public void run() {
                    // Both start as null so the disconnect and delivery code below still works
                    // when openConnection fails.
                    HttpURLConnection conn = null;
                    JSONObject result = null;

                    try {
                        try {
                            // Firebase Performance instrumentation wraps the connection. The cast
                            // to HttpURLConnection needs an HTTP or HTTPS URL; any other scheme
                            // throws, the exception handler below catches it, and result stays
                            // null.
                            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            // Values are in milliseconds: 10 s to read and 15 s to connect. A
                            // timeout surfaces as an exception caught below.
                            conn.setReadTimeout(10000);
                            conn.setConnectTimeout(15000);
                            conn.setRequestMethod(httpMethod);
                            // Caching is off, so each fetch goes to the server.
                            conn.setUseCaches(false);
                            // The header value is read from RequestHeaders.headerValue at the
                            // moment each request is built.
                            conn.setRequestProperty(headerName, RequestHeaders.headerValue());

                            int responseCode = conn.getResponseCode();
 
                            // Only status 200 is read. Any other code, including 204, is logged
                            // and leaves result null.
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                BufferedReader in =
                                    new BufferedReader(new InputStreamReader(conn.getInputStream()));
                                // readLine strips line terminators, so the lines are joined
                                // without newlines. JSON needs no newlines between tokens.
                                StringBuffer sb = new StringBuffer();
                                String line = "";

                                while ((line = in.readLine()) != null) {
                                    sb.append(line);
                                }
                                in.close();

                                // A body that is not a JSON object, such as a top-level array,
                                // throws JSONException, and result stays null.
                                result = new JSONObject(sb.toString());
 
                            } else {
                                Logger2.error(logTag, errorPrefix + responseCode);
                            }
                        } catch (JSONException jx) {
                            // JSONException is caught before the general Exception handler, so
                            // parse failures are logged with their own prefix.
                            Logger2.error(logTag, jsonErrorPrefix + jx.toString());
                        } catch (Exception e) {
                            Logger2.error(logTag, exceptionPrefix + e.toString());
                            e.printStackTrace();
                        }
                    } catch (Throwable t) {
                        // Still report to the callback before passing the failure on.
                        if (conn != null)
                            conn.disconnect();
                        // Reached only by throwables the inner handlers did not catch, such as
                        // Errors, or by a failure inside those handlers.
                        deliverResult(null);
                        throw t;
                    }
                    // On the normal path the connection is released before delivery, whether or
                    // not a body was read.
                    if (conn != null)
                        conn.disconnect();
                    deliverResult(result);
                }
            });
        } catch (Exception ex) {
            // These are the outer class's static fields; the Runnable's fields of the same names
            // are not in scope here.
            Logger2.error(httpMethod, errorPrefix + ex);
            deliverResult(null);
        }
    }
}
