/*
 * Stand-in for Glide's RequestManager: load() takes a Uri or a URL.
 */
package com.bumptech.glide;

import android.net.Uri;

public class RequestManager {
    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(uri);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(url == null ? null : Uri.parse(url));
    }
}
