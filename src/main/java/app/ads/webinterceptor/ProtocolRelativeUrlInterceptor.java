package app.ads.webinterceptor;

import android.net.Uri;
import android.util.Log;

import app.network.AssetUtils;

/**
 * An interceptor that handles protocol relative URLs that map to a GET request.
 *
 * <p>This interceptor will return null if it is not applicable.
 */
public class ProtocolRelativeUrlInterceptor implements RequestInterceptor {

	@Override
	public InterceptResponse intercept(final InterceptRequest request) {
		final String stringUrl = request.url.toString();

		if (!stringUrl.startsWith("file://") || stringUrl.startsWith("file:///")) {
			return null;
		}

		if (request.method.equals("POST")) {
			Log.e("ProtocolRelativeUrl", "Unable to proxy http POST request to " + stringUrl +
					".\nCurrently only http GET requests are not supported for protocol relative URLs (ex. //domain.com)");

			return null;
		}

		// Host, path and query are kept. Only the scheme is switched to https.
		final Uri newUri = request.url.buildUpon()
				.scheme("https")
				.build();

		// The method and headers pass through unchanged.
		return AssetUtils.fetch(new InterceptRequest(newUri, request.method, request.headers));
	}
}
