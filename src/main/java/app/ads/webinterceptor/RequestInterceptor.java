package app.ads.webinterceptor;

import android.net.Uri;

import java.io.InputStream;
import java.util.Map;

/**
 * An interceptor that can intercept specific web requests and provide a synchronous response.
 */
public interface RequestInterceptor {

	/**
	 * CorsInterceptor and the header classes read headers without a null check, so headers must be
	 * non-null for them.
	 */
	class InterceptRequest {
		public String method;
		public Map<String, String> headers;
		public Uri url;


		public InterceptRequest(final Uri url, final String method, final Map<String, String> headers) {
			this.url = url;
			this.method = method;
			this.headers = headers;
		}
	}

	class InterceptResponse {
		/**
		 * Only data is final. Every other field can be changed after construction.
		 */
		public final InputStream data;
		public int statusCode;
		public Map<String, String> headers;
		public String reasonPhrase;
		public String encoding;
		public String mimeType;


		/**
		 * The interceptors here may pass null for mimeType, encoding, headers or data.
		 */
		public InterceptResponse(final String mimeType, final String encoding, final int statusCode, final String reasonPhrase, final Map<String, String> headers,
				final InputStream data) {

			this.mimeType = mimeType;
			this.encoding = encoding;
			this.statusCode = statusCode;
			this.reasonPhrase = reasonPhrase;
			this.headers = headers;
			this.data = data;
		}
	}

	/**
	 * Synchronously handle an intercepted web request.
	 *
	 * @param request details of the intercepted web request.
	 * @return the response or null if one should not be provided.
	 */
	InterceptResponse intercept(InterceptRequest request);
}
