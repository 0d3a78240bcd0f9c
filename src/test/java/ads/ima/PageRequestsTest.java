/*
 * Checks the player view's request interceptor against two local servers started before each test:
 * an HTTPS server that answers each path with a text naming it and counts its requests, and a raw
 * HTTP socket that hands out scripted answers. Requests go either straight to the interceptor
 * through request, or through the web view client's shouldInterceptRequest through fromTheWebView,
 * the path a real WebView takes. stopServer shuts both servers after each test.
 */
package ads.ima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.ads.webinterceptor.RequestInterceptor;
import com.e_2y.atesur4k.atesurtv.Activities.HomeActivity;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import testing.LocalCertificate;
import valsafen.webview.PlayerWebViewImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The player view's interceptors over a server of the test's own on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRequestsTest {
    HttpsServer server;
    final AtomicInteger fetches = new AtomicInteger();
    RequestInterceptor interceptor;
    WebView webView;
    ServerSocket plain;

    @Before
    public void startServer() throws Exception {
        // The same generated key store serves as key and trust material, so the server's
        // certificate is one the client side trusts.
        KeyStore store = LocalCertificate.make();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Set as the process-wide default, so every HttpsURLConnection made later in this JVM
        // trusts the local certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // Port 0 picks a free port, read back in the test through getAddress(); backlog 0 leaves
        // the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            // Counting every request lets the test prove which requests were answered without
            // reaching the server.
            fetches.incrementAndGet();
            byte[] body = ("served " + exchange.getRequestURI().getPath()).getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
            // The length sent is the byte count, so the body goes out whole with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The interceptor and web view come from the HomeActivity's player view, as the app builds
        // them.
        PlayerWebViewImpl player = Robolectric.buildActivity(HomeActivity.class).setup().get().playerView.webView;
        interceptor = player.interceptor;
        webView = player.webView;

        // a plain HTTP server that gives each request the next of these raw answers
        plain = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        // The first answer redirects to an HTTPS URL; the second's status line has no reason
        // phrase, and its Content-Length of 7 matches the seven characters of its body.
        String[] answers = {
            "HTTP/1.1 302 Found\r\nLocation: https://127.0.0.1/vast\r\nContent-Length: 0\r\nConnection: close\r\n\r\n",
            "HTTP/1.1 200\r\nContent-Type: text/xml\r\nContent-Length: 7\r\nConnection: close\r\n\r\n<VAST/>"};
        new Thread(() -> {
            for (String answer : answers) {
                try (Socket client = plain.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
                    // Skips the request line and headers up to the blank line; a connection closed
                    // early makes readLine return null, and the resulting exception ends the
                    // thread like any other.
                    while (!in.readLine().isEmpty()) {
                    }
                    client.getOutputStream().write(answer.getBytes("UTF-8"));
                } catch (Exception e) {
                    // Any failure stops the thread, so later answers are never served; closing
                    // plain in stopServer makes accept throw and ends it this way too.
                    return;
                }
            }
        }).start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        plain.close();
    }

    /** What the web view asks its client for a GET from the ads page. */
    WebResourceResponse fromTheWebView(String url) {
        // Only getUrl, getMethod and getRequestHeaders are answered; every other method,
        // isForMainFrame and isRedirect among them, answers false.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(url) : method.getName().equals("getMethod") ? "GET"
                        : method.getName().equals("getRequestHeaders") ? Collections.singletonMap("Origin", "http://imasdk.googleapis.com") : false);
        return shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request);
    }

    RequestInterceptor.InterceptResponse request(String url, String method, String origin) {
        Map<String, String> headers = new HashMap<>();
        // With no origin the request carries no Origin header at all.
        if (origin != null) {
            headers.put("Origin", origin);
        }
        return interceptor.intercept(new RequestInterceptor.InterceptRequest(Uri.parse(url), method, headers));
    }

    static String body(RequestInterceptor.InterceptResponse response) {
        return new Scanner(response.data, "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void corsAndProtocolRelativeRequests() {
        String base = "127.0.0.1:" + server.getAddress().getPort();
        // An OPTIONS preflight is answered by the interceptor itself, which is why fetches stays
        // 0.
        RequestInterceptor.InterceptResponse preflight = request("https://" + base + "/vast", "OPTIONS", "http://imasdk.googleapis.com");
        assertEquals(200, preflight.statusCode);
        assertEquals("http://imasdk.googleapis.com", preflight.headers.get("Access-Control-Allow-Origin"));
        // The Date header must take the HTTP date form: a three-letter day, a two-digit day of
        // month, a month name, a four-digit year, a 24-hour time and GMT.
        assertTrue(preflight.headers.get("Date"), preflight.headers.get("Date").matches("\\w{3}, \\d\\d \\w{3} \\d{4} ([01]\\d|2[0-3]):\\d\\d:\\d\\d GMT"));
        assertEquals(0, fetches.get());

        // A CORS GET is fetched from the server and given back with the caller's origin and
        // credentials allowed.
        RequestInterceptor.InterceptResponse cors = request("https://" + base + "/vast", "GET", "http://imasdk.googleapis.com");
        assertEquals("served /vast", body(cors));
        assertEquals("http://imasdk.googleapis.com", cors.headers.get("Access-Control-Allow-Origin"));
        assertEquals("true", cors.headers.get("Access-Control-Allow-Credentials"));

        // A file URL with a host is fetched from that host and port; since the server speaks only
        // TLS, the fetch is made over HTTPS.
        RequestInterceptor.InterceptResponse relative = request("file://" + base + "/lib/ima3.js", "GET", null);
        assertEquals("served /lib/ima3.js", body(relative));
        // mimeType and encoding are split out of the server's "text/plain; charset=UTF-8".
        assertEquals("text/plain", relative.mimeType);
        assertEquals("UTF-8", relative.encoding);
        // Two fetches: the CORS GET and the file URL, none for the preflight.
        assertEquals(2, fetches.get());

        // a redirect is left to the web view; a status line without a reason phrase gets one
        String local = "http://127.0.0.1:" + plain.getLocalPort();
        // /moved must be asked first, because the raw server gives the 302 to the first connection
        // whatever the path.
        assertNull(fromTheWebView(local + "/moved"));
        WebResourceResponse bare = fromTheWebView(local + "/vast");
        assertEquals(200, bare.getStatusCode());
        // For a 200 the phrase supplied is OK, and the CORS header comes from the Origin the
        // proxied request carries.
        assertEquals("OK", bare.getReasonPhrase());
        assertEquals("http://imasdk.googleapis.com", bare.getResponseHeaders().get("Access-Control-Allow-Origin"));
    }
}
