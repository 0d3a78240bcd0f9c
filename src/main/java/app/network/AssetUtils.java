/*
 * Performs the network request behind an intercepted web request with HttpURLConnection and turns
 * the reply into an InterceptResponse held wholly in memory. fetch copies the method and headers
 * onto the connection, gives up on 3xx replies, keeps the first value of each header, splits
 * Content-Type into MIME type and charset, and reads the whole body into a byte array. Any
 * IOException is logged and yields null, and the finally block disconnects on every path.
 */
package app.network;

import android.util.Log;

import app.ads.webinterceptor.RequestInterceptor.InterceptRequest;
import app.ads.webinterceptor.RequestInterceptor.InterceptResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches an intercepted request over the network.
 */
public class AssetUtils {

    /**
     * The response with its status, headers, type and body; null when the request fails or is
     * redirected, so the web view loads that URL itself.
     */
    public static InterceptResponse fetch(InterceptRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url.toString()).openConnection();
            connection.setRequestMethod(request.method);
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // getResponseCode sends the request; the 300 to 399 range covers every redirect code,
            // so a 302, for example, returns null here.
            int status = connection.getResponseCode();
            if (status >= 300 && status < 400) {
                return null;
            }
            String reason = connection.getResponseMessage();
            Map<String, String> headers = new HashMap<>();
            // The status line is reported under a null key and is skipped; a header sent several
            // times keeps only its first value.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            String mimeType = null;
            String encoding = null;
            String contentType = connection.getContentType();
            if (contentType != null) {
                // For example, "text/html; charset=UTF-8" gives mimeType "text/html" and encoding
                // "UTF-8"; the charset prefix matches in any case, and without one encoding stays
                // null.
                String[] parts = contentType.split(";");
                mimeType = parts[0].trim();
                for (int i = 1; i < parts.length; i++) {
                    String part = parts[i].trim();
                    if (part.toLowerCase().startsWith("charset=")) {
                        encoding = part.substring("charset=".length());
                    }
                }
            }
            // Statuses of 400 and above carry their body on the error stream, which can be null,
            // and then the body is empty.
            InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (body != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = body.read(buffer)) != -1; ) {
                    data.write(buffer, 0, n);
                }
                body.close();
            }
            // An empty or missing reason phrase becomes "OK", even for error statuses.
            return new InterceptResponse(mimeType, encoding, status, reason == null || reason.isEmpty() ? "OK" : reason, headers,
                    new ByteArrayInputStream(data.toByteArray()));
        } catch (IOException e) {
            Log.e("AssetUtils", "Unable to fetch " + request.url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
