/*
 * Answers cross-origin requests that come only from the http origin with host
 * imasdk.googleapis.com. For an OPTIONS preflight it returns an empty 200 text reply with
 * PreflightResponseHeaders. For a GET it fetches the resource through AssetUtils and returns it
 * with CORS headers added. Any other method or origin yields null, so other interceptors can
 * handle the request.
 */
package app.ads.webinterceptor;

import android.net.Uri;

import app.network.AssetUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CorsInterceptor implements RequestInterceptor {

	/**
	 * Locale.US keeps day and month names in English; the time is GMT's, on a 0-23 hour clock.
	 * PreflightResponseHeaders appends the zone.
	 */
	public static final SimpleDateFormat HTTP_DATE_FORMAT = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss", Locale.US);

	static {
		HTTP_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	@Override
	public InterceptResponse intercept(final InterceptRequest request) {
		// The map lookup is exact, so the header must be keyed as "Origin".
		final String origin = request.headers.get("Origin");

		if ((origin == null) || !isAllowedOrigin(origin)) {
			return null;
		}

		// Uppercasing lets lowercase methods such as "get" match.
		switch (request.method.toUpperCase()) {
			case "OPTIONS":
				final Date now = new Date();
				final String date;

				// SimpleDateFormat is not thread-safe
				synchronized (CorsInterceptor.HTTP_DATE_FORMAT) {
					date = CorsInterceptor.HTTP_DATE_FORMAT.format(now);
				}

				// The null body gives an empty preflight reply.
				return new InterceptResponse("text/plain", "UTF-8", 200, "OK",
						new PreflightResponseHeaders(this, date, request), null);

			case "GET":
				// Fetch the resource and add CORS headers to its response
				final InterceptResponse originalResponse = AssetUtils.fetch(request);

				// Status, type, encoding and body pass through unchanged; only the headers are
				// replaced. A null fetch result yields null.
				return (originalResponse != null)
						? new InterceptResponse(originalResponse.mimeType, originalResponse.encoding, originalResponse.statusCode, originalResponse.reasonPhrase,
						new CorsResponseHeaders(this, originalResponse, request), originalResponse.data)
						: null;

			default:
				return null;
		}
	}

	private static boolean isAllowedOrigin(final String origin) {
		final Uri uri = Uri.parse(origin.trim().toLowerCase(Locale.US));
		return "http".equals(uri.getScheme()) && "imasdk.googleapis.com".equals(uri.getHost());
	}
}
