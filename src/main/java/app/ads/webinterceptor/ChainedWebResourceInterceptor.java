package app.ads.webinterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An interceptor that composites a list of other interceptors.
 *
 * <p>Each interceptor will be processed in the provided order and will continue to process if it has no response.
 */
public class ChainedWebResourceInterceptor implements RequestInterceptor {

	public List<RequestInterceptor> interceptors;


	@Override
	public InterceptResponse intercept(final InterceptRequest request) {
		// The first non-null response wins, so list order sets priority. An empty list always
		// yields null.
		for (final RequestInterceptor interceptor : interceptors) {
			final InterceptResponse response = interceptor.intercept(request);

			if (response != null) {
				return response;
			}
		}

		return null;
	}


	public ChainedWebResourceInterceptor(final RequestInterceptor... interceptors) {
		// Copied into an ArrayList, so entries can be added or removed later. Arrays.asList alone
		// gives a fixed-size view.
		this.interceptors = new ArrayList<>(Arrays.asList(interceptors));
	}
}
