/*
 * Header map for a proxied GET. It copies the fetched response's headers, then adds the CORS
 * origin and credential headers, overriding any fetched headers of the same name.
 */
package app.ads.webinterceptor;

import java.util.HashMap;

public class CorsResponseHeaders extends HashMap<String, String> {

	public final RequestInterceptor.InterceptResponse response;
	public final RequestInterceptor.InterceptRequest request;


	public CorsResponseHeaders(final CorsInterceptor interceptor, final RequestInterceptor.InterceptResponse response, final RequestInterceptor.InterceptRequest request) {
		this.response = response;
		this.request = request;

		// HashMap.putAll throws NullPointerException if the fetched response has null headers.
		this.putAll(response.headers);

		// Echoes the request's own Origin rather than "*", because credentialed CORS does not
		// accept a wildcard.
		put("Access-Control-Allow-Origin", request.headers.get("Origin"));
		put("Access-Control-Allow-Credentials", "true");
	}
}
