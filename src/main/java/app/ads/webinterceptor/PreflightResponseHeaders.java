/*
 * Header map for an OPTIONS preflight reply. It echoes the request's Origin, allows GET and POST
 * with credentials, and lets the browser cache the result for 600 seconds.
 */
package app.ads.webinterceptor;

import java.util.HashMap;

public class PreflightResponseHeaders extends HashMap<String, String> {

	public final String date;
	public final RequestInterceptor.InterceptRequest request;


	public PreflightResponseHeaders(final CorsInterceptor interceptor, final String date, final RequestInterceptor.InterceptRequest request) {
		this.date = date;
		this.request = request;

		put("Connection", "close");
		put("Content-Type", "text/plain");
		// The caller's formatter emits GMT time without a zone, so the suffix completes the HTTP
		// date.
		put("Date", date + " GMT");

		put("Access-Control-Allow-Origin", request.headers.get("Origin"));
		put("Access-Control-Allow-Methods", "GET,POST");
		put("Access-Control-Max-Age", "600");
		put("Access-Control-Allow-Credentials", "true");

		// The allowed headers are echoed only when the browser asked for some, so every requested
		// header is allowed.
		if (request.headers.get("Access-Control-Request-Headers") != null) {
			put("Access-Control-Allow-Headers", request.headers.get("Access-Control-Request-Headers"));
		}
	}
}
