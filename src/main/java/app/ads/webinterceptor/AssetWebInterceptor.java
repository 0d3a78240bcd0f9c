/*
 * Serves generated player HTML for one exact URI. intercept returns null for any other request,
 * letting a chain try the next interceptor. For the matching URI it builds the page with
 * PlayerHtmlBuilder, encodes it as UTF-8 and returns it with status 200.
 */
package app.ads.webinterceptor;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import valsafen.webview.PlayerHtmlBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * An interceptor that responds to a single asset URL with the content of an html-loader.
 */
public class AssetWebInterceptor implements RequestInterceptor {

	/**
	 * Builds the HTML served for assetUri, using the stored application context.
	 */
	public final PlayerHtmlBuilder assetLoader;
	public final Uri assetUri;
	public final Context context;


	@Override
	public InterceptResponse intercept(final InterceptRequest request) {
		if (request == null || request.url == null) {
			return null;
		}

		// Uri equality compares the whole URI, so a differing query or fragment does not match.
		if (!request.url.equals(assetUri)) {
			return null;
		}

		InputStream data = null;
		Map<String, String> headers = null;

		try {
			// If building or encoding throws IOException, data and headers stay null and a 200
			// response is still returned.
			final byte[] dataBytes = assetLoader.buildHtml(context).getBytes("UTF-8");
			data = new ByteArrayInputStream(dataBytes);

			headers = new HashMap<>();
			// Permits encrypted media playback for every origin inside the served page.
			headers.put("Feature-Policy", "encrypted-media *");
		} catch (final IOException e) {
			Log.e("AssetWebInterceptor", "Unable to open asset URL: " + request.url);
		}

		String mimeType = null;
		final String path = request.url.getLastPathSegment();

		if (path != null) {
			try {
				// The type is guessed from the last segment's extension, for example "player.html"
				// gives "text/html"; an unknown extension leaves it null.
				mimeType = URLConnection.guessContentTypeFromName(path);
			} catch (final Exception e) {
				Log.e("AssetWebInterceptor", "Unable to get mime type" + request.url);
			}
		}

		// Encoding is null even though the body was encoded as UTF-8.
		return new InterceptResponse(mimeType, null, 200, "OK", headers, data);
	}


	public AssetWebInterceptor(final Context context, final PlayerHtmlBuilder assetLoader, final Uri assetUri) {
		// Keeps only the application context, so the interceptor never holds on to a shorter-lived
		// context such as an Activity.
		this.context = context.getApplicationContext();
		this.assetLoader = assetLoader;
		this.assetUri = assetUri;
	}
}
