/*
 * Builds GET URLs for campaign, heartbeat and registration calls and sends them with the Apache
 * HTTP client, mostly on new background threads. Each URL starts from a server address read from
 * the "com.brasavo" shared preferences, falling back to a BrasavoTracking constant, and ends with
 * the common query from createRequestParams, which adds device identifiers only when its flag is
 * true. doRequest is the shared sender: it applies the stored user agent, saves any id returned in
 * the X-BRASAVO-AID header, and returns the status header plus the body. doHeartbeatRequest
 * handles its own response, saving the id, starting GCM re-registration when asked and then
 * flushing cached events.
 */
package com.brasavo.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;

class NetworkHelper {
    /*
     * Custom Event Types
     */

    public static final String EV_REPORT = "report";
    public static final String EV_SKIP = "skip";
    public static final String EV_CLEAR = "clear";
    public static final String EV_REQUEST = "request";
    public static final String EV_ACCEPT = "accept";
    public static final String EV_REMIND = "remind";
    public static final String EV_FAILURE = "failure";

    static final String BRASAVO_CONVERSION_TYPE_ADTRUTH = "0";
    /**
     * Response header names read by doRequest and doHeartbeatRequest; BRASAVO_STATUS is also the
     * key under which doRequest stores the status header value in its result map.
     */
    static final String BRASAVO_X_ID = "X-BRASAVO-AID";
    static final String BRASAVO_CONVERSION_TYPE_HEADER = "BRASAVO-CTT";
    static final String BRASAVO_STATUS = "BRASAVO-STATUS";
    static final String BRASAVO_LTV_PUSH = "BRASAVO-LTV-PUSH";

    /**
     * Key under which doRequest stores the response body in its result map.
     */
    static String FRAGMENT = "Fragment";

    static String GMT = "GMT";

    /**
     * Reads line by line and appends a newline after each line, so non-empty output always ends
     * with "\n". A read error is printed and the text read so far is returned, and the stream is
     * closed in the finally block either way.
     */
    private static String convertStreamToString(InputStream stream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    /**
     * Returns "" when the advertising id is empty, otherwise "&androidaid=<id>" plus "&islat=1"
     * when BrasavoTracking.isLAT is set. A null or empty field makes it call getAdvertisingId
     * first and then read the field again.
     */
    protected static String createAdvertisingIdParam(Context context) {
        if (BrasavoTracking.advertisingId == null || BrasavoTracking.advertisingId.equals("")) {
            BrasavoTracking.getAdvertisingId(context);
        }
        String aid;
        if (BrasavoTracking.advertisingId.equals("")) {
            aid = "";
        } else {
            aid = "&androidaid=" + BrasavoTracking.advertisingId;
            if (BrasavoTracking.isLAT)
                aid += "&islat=1";
        }
        return aid;
    }

    /**
     * Example: campId "7", evType "report", a 1080x1920 screen and isSSL false give
     * <campaignServer>?camp=7&ev=report&adw=1080&adh=1920&<common params>, with the https scheme
     * turned into http. isSSL also decides whether createRequestParams appends the device
     * identifiers.
     */
    static String createCampaignRequestString(String evType, String campId, String testCampaign, String extra, Context context,
            boolean isSSL) {
        SharedPreferences settings = context.getSharedPreferences("com.brasavo", 0);
        Point size = getScreenSize(context);
        String address = settings.getString("campaignServer", BrasavoTracking.ENGAGMENT_CAMPAIGN_SERVER);
        String request = address + "?camp=" + campId + "&ev=" + evType + "&adw=" + size.x + "&adh=" + size.y + "&"
                + createRequestParams(context, isSSL);
        // The t parameter is sent only when the test flag equals "1"; null or any other value
        // leaves it out.
        if (testCampaign != null && testCampaign.equalsIgnoreCase("1")) {
            request += "&t=" + BrasavoTracking.urlEncoder("" + testCampaign);
        }
        if (extra != null)
            request += "&e=" + BrasavoTracking.urlEncoder(extra);

        if (!isSSL)
            request = request.replace("https://", "http://");

        Log.d("BrasavoTracking", "request is:" + request);
        return request;
    }

    static String createHeartbeatUrl(Context context) {

        SharedPreferences settings = context.getSharedPreferences("com.brasavo", 0);
        String address = settings.getString("pfaServer", BrasavoTracking.SERVER_PFA);
        String[] address2 = address.split("/ctrequest");

        address2[0] += BrasavoTracking.HEARTBEAT_SERVER_PARAMS;

        String request = address2[0] + "&" + createRequestParams(context, true);

        return request;

    }

    /**
     * A non-null regId is appended as given; otherwise the error text is URL encoded into the
     * error parameter. Identifiers are always included because true is passed on to
     * createRequestParams.
     */
    static String createRegisterRequestString(String regId, Context context, String error) {
        SharedPreferences settings = context.getSharedPreferences("com.brasavo", 0);
        String brasavoId = settings.getString("brasavoId", "");
        String address = settings.getString("registerServr", BrasavoTracking.ENGAGMENT_REGISTER_SERVER);
        String action = "";

        String gmtOffset = BrasavoTracking.getTimeZone();

        if (regId != null) {
            action = address + "?regid=" + regId;
        } else {
            action = address + "?error=" + BrasavoTracking.urlEncoder(error);
        }

        String request = action + "&" + createRequestParams(context, true);

        Log.d("BrasavoTracking", "request is:" + request);
        return request;
    }

    /**
     * Builds the shared query without a leading "&" or "?", so each caller supplies the separator.
     * appuser, lat and long come from BrasavoTracking fields and ua from preferences, all appended
     * without further encoding here; etime is the current epoch time in milliseconds. ref is
     * passed as "" and so is always dropped.
     */
    private static String createRequestParams(Context context, boolean isForHeartBeet) {
        SharedPreferences settings = context.getSharedPreferences("com.brasavo", 0);
        String brasavoId = settings.getString("brasavoId", "");
        String urlCall = "";
        String gmtOffset = BrasavoTracking.getTimeZone();

        // values of request parameters
        urlCall += ("bundle=" + BrasavoTracking.getPackageName(context));
        urlCall += ("&appver=" + BrasavoTracking.urlEncoder(BrasavoTracking.getAppVersion(context)));
        urlCall += ("&plat=" + "and" + "&ver=" + "3.0.6" + "&splat=" + "and");
        urlCall += ("&ua=" + BrasavoTracking.getUserAgentFromPrefs(context));
        urlCall += ("&timezone=" + BrasavoTracking.urlEncoder(gmtOffset));
        urlCall += ("&etime=" + BrasavoTracking.urlEncoder(("" + System.currentTimeMillis())));
        urlCall += ("&stype=" + "android" + "&appid=" + BrasavoTracking.getAppId(context));
        urlCall += ("&osver=" + BrasavoTracking.urlEncoder(("" + android.os.Build.VERSION.RELEASE)));
        urlCall += ("&locale=" + Locale.getDefault().toString());

        // add optional parameters
        urlCall += getOptionalParametersString("", BrasavoTracking.mAppUser, BrasavoTracking.lat, BrasavoTracking.lng,
                brasavoId);

        // Device identifiers (imei, androidid, advertising id) are added only when the flag is
        // true.
        if (isForHeartBeet)
            urlCall += getIdentifiersUrlParamters(context);

        return urlCall;
    }

    /**
     * Runs on a new thread so the caller is not blocked; unlike doRequest it sets no connect or
     * socket timeouts. Any exception is logged and swallowed, and the finally block shuts down the
     * connection manager whenever a client was created.
     */
    static void doHeartbeatRequest(final Context context) {
        new Thread(new Runnable() {
            public void run() {
                HttpClient client = null;
                try {

                    String url = createHeartbeatUrl(context);

                    Log.d("BrasavoTracking", "request is:" + url);
                    client = new DefaultHttpClient();

                    // add default user agent to the reuest(url) witch is
                    // initiated from web browser
                    try {
                        // The user agent is stored URL encoded in preferences and decoded here; if
                        // decoding or setting it fails, the client keeps its default agent.
                        client.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
                                URLDecoder.decode(BrasavoTracking.getUserAgentFromPrefs(context), "UTF-8"));
                    } catch (Exception e) {
                    }

                    HttpGet httpget = new HttpGet(url);
                    // Execute the approriate HTTP method

                    HttpResponse response = client.execute(httpget);
                    if (response != null && response.getStatusLine() != null) {
                        Log.d("BrasavoTracking", "heartbeat response is: " + response.getStatusLine().getStatusCode());

                        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                            Log.d("BrasavoTracking", "[heart beat header]\n" + Arrays.toString(response.getAllHeaders()));
                            // A non-empty X-BRASAVO-AID value replaces the stored id, the same
                            // handling as in doRequest.
                            if (response.getHeaders(BRASAVO_X_ID) != null && response.getHeaders(BRASAVO_X_ID).length > 0) {
                                String brasavoId = response.getHeaders(BRASAVO_X_ID)[0].getValue();
                                if (brasavoId != null && !brasavoId.equals(""))
                                    BrasavoTracking.saveBrasavoId(brasavoId, context);
                            }
                            if (response.getHeaders(BRASAVO_LTV_PUSH) != null && response.getHeaders(BRASAVO_LTV_PUSH).length > 0) {
                                Log.d("BrasavoTracking", "heartbeat BRASAVO_LTV_PUSH header is: "
                                        + response.getHeaders(BRASAVO_LTV_PUSH)[0].getValue());
                                // Only the exact value "1" starts a new GCM registration.
                                if (response.getHeaders(BRASAVO_LTV_PUSH)[0].getValue().equals("1")) {
                                    // reregister
                                    GCMRergistration.getGCMRergistrationID(context);
                                }
                            }

                            if (response.getHeaders(BRASAVO_CONVERSION_TYPE_HEADER) != null
                                    && response.getHeaders(BRASAVO_CONVERSION_TYPE_HEADER).length > 0) {
                                Log.d("BrasavoTracking", "heartbeat " + BRASAVO_CONVERSION_TYPE_HEADER + " header is: "
                                        + response.getHeaders(BRASAVO_CONVERSION_TYPE_HEADER)[0].getValue());
                                if (response.getHeaders(BRASAVO_CONVERSION_TYPE_HEADER)[0].getValue().equals(
                                        BRASAVO_CONVERSION_TYPE_ADTRUTH)) {
                                }
                            }

                            // Reached only on an HTTP 200 response; any other status leaves the
                            // flag and the cached events untouched by this method.
                            BrasavoTracking.heartbeat = true; // send cached events
                            BrasavoTracking.flushEvents();

                            HttpEntity entityRes = response.getEntity();

                        }
                    }

                } catch (Exception e) {
                    Log.d("BrasavoTracking", "ERROR: " + e.getStackTrace());
                } finally {
                    if (client != null)
                        client.getConnectionManager().shutdown();
                }
            }
        }).start();
    }

    /**
     * Performs a blocking GET on the calling thread with 10-second connect and read timeouts.
     * Returns null on any exception or non-200 status. On 200 it returns a map holding the
     * BRASAVO-STATUS header value (empty string if absent) under BRASAVO_STATUS and the decoded
     * body under FRAGMENT.
     */
    @SuppressWarnings("deprecation")
    static HashMap<String, String> doRequest(String url, Context context) {
        HashMap<String, String> result = null;
        try {

            BasicHttpParams params = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is
            // established.
            // The default value is zero, that means the timeout is not used.
            int timeoutConnection = 10000;
            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);

            // Set the default socket timeout (SO_TIMEOUT) // connection is
            // established but data transfer is slow
            int timeoutSocket = 10000;
            HttpConnectionParams.setSoTimeout(params, timeoutSocket);

            HttpClient client = new DefaultHttpClient(params);

            // add default user agent to the reuest(url) witch is initiated from
            // web browser
            try {
                client.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
                        URLDecoder.decode(BrasavoTracking.getUserAgentFromPrefs(context), "UTF-8"));
            } catch (Exception e) {
            }

            HttpGet httpget = new HttpGet(url);
            httpget.setParams(params);

            String responsHeader = "";
            // Execute the approriate HTTP method
            HttpResponse response = client.execute(httpget);

            if (response != null && response.getStatusLine() != null) {
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                    if (response.getHeaders(BRASAVO_STATUS) != null && response.getHeaders(BRASAVO_STATUS).length > 0) {
                        responsHeader = response.getHeaders(BRASAVO_STATUS)[0].getValue();
                    }

                    if (response.getHeaders(BRASAVO_X_ID) != null && response.getHeaders(BRASAVO_X_ID).length > 0) {
                        String brasavoId = response.getHeaders(BRASAVO_X_ID)[0].getValue();
                        if (brasavoId != null && !brasavoId.equals(""))
                            BrasavoTracking.saveBrasavoId(brasavoId, context);
                    }

                    // The stream is closed in finally even if reading fails; that exception then
                    // reaches the outer catch and null is returned.
                    InputStream stream = response.getEntity().getContent();
                    String bodyString;
                    try {
                        bodyString = readInputStream(stream);
                    } finally {
                        stream.close();
                    }

                    result = new HashMap<String, String>();
                    result.put(BRASAVO_STATUS, responsHeader);
                    result.put(FRAGMENT, bodyString);
                }
            }

        } catch (Exception e) {
            Log.d("BrasavoTracking", "ERROR: " + e.getStackTrace());
        }
        return result;
    }

    /**
     * Appends imei and androidid only when the BrasavoTracking fields are non-empty, then the
     * advertising-id part; with no values at all the result is empty.
     */
    static String getIdentifiersUrlParamters(Context context) {
        String request = "";
        if (BrasavoTracking.IMEI != null && !BrasavoTracking.IMEI.equals("")) {
            request += ("&imei=" + BrasavoTracking.IMEI);
        }
        if (BrasavoTracking.androidId != null && !BrasavoTracking.androidId.equals("")) {
            request += ("&androidid=" + BrasavoTracking.androidId);
        }

        request += createAdvertisingIdParam(context);

        return request;
    }

    /**
     * Null or empty values are left out. For example, appUser "u1", an empty lat and all else null
     * gives "&appuser=u1". Values are added as given: callers pass them already URL encoded.
     */
    static String getOptionalParametersString(String refs, String appUser, String lat, String lng, String brasavoId) {
        // add optional parameters
        String restParams = "";
        HashMap<String, String> optParamas = new HashMap<String, String>();
        optParamas.put("ref", refs);
        optParamas.put("appuser", appUser);
        optParamas.put("lat", lat);
        optParamas.put("long", lng);
        optParamas.put("aid", brasavoId);

        // HashMap iteration order is unspecified, so the parameters may appear in any order in the
        // result.
        for (Map.Entry<String, String> entry : optParamas.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                restParams += ("&" + entry.getKey() + "=" + optParamas.get(entry.getKey()));
            }
        }

        return restParams;

    }

    /**
     * Returns the default display's width and height in pixels via the deprecated Display getters.
     */
    static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point point = new Point();
        point.x = display.getWidth();
        point.y = display.getHeight();
        return point;
    }

    @SuppressWarnings("deprecation")
    private static String readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads 4096-byte chunks until end of stream. The whole body is decoded with the platform
        // default charset once all bytes are read.
        for (int n; (n = in.read(b)) != -1;) {
            stream.write(b, 0, n);
        }
        return stream.toString();
    }

    /**
     * The request runs on a new thread and the map from doRequest is discarded, so the caller
     * never sees a failure; it is only logged.
     */
    @SuppressWarnings("serial")
    static void reportEventToEngagmentServer(String url, final Context context) {

        final String request = url;
        new Thread(new Runnable() {
            public void run() {
                doRequest(request, context);
            }
        }).start();
    }

    /**
     * The URL is built on the caller's thread; only the network call runs on the new thread.
     */
    static void sendGcmRegisterFalied(String error, Context context) {

        final String request1 = createRegisterRequestString(null, context, error);

        new Thread(new Runnable() {
            public void run() {
                doRequest(request1, context);
            }
        }).start();
    }

    /**
     * Delegates to doHeartbeatRequest, which starts its own thread, so this returns at once.
     */
    static void sendHeartbeat(Context context) {

        doHeartbeatRequest(context);

    }

    /**
     * Unlike the other senders this calls doRequest directly and blocks the calling thread. An
     * empty id sends a fixed error text; a null id throws from equals, and that exception, like
     * any other here, is reported through sendGcmRegisterFalied with its message.
     */
    static void sendRegistrationIdToBackend(String regid, Context context) {

        try {
            if (!regid.equals("")) {
                String url = createRegisterRequestString(regid, context, null);
                doRequest(url, context);
            } else {
                // can't register
                sendGcmRegisterFalied("can't get reg id ", context);
            }
        } catch (Exception e) {
            sendGcmRegisterFalied(e.getMessage(), context);
            e.printStackTrace();
        }
    }

    class AdTruthWebChromeClient extends WebChromeClient {

    }

    /**
     * Logs each finished page load and otherwise keeps WebViewClient's default behaviour.
     */
    static class AdTruthWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
        	Log.d("BrasavoTracking", "JS WebView finished loading " + url);
            super.onPageFinished(view, url);
            
        }
    }
}
