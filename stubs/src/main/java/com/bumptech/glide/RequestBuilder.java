/*
 * Stand-in for Glide's RequestBuilder: into() shows a local image in the view; a remote one is
 * not fetched, and a null model clears the image.
 */
package com.bumptech.glide;

import android.net.Uri;
import android.widget.ImageView;

public class RequestBuilder {
    private final Uri model;

    RequestBuilder(Uri model) {
        this.model = model;
    }

    public void into(ImageView view) {
        view.setTag(model);
        if (model == null) {
            view.setImageDrawable(null);
        } else if ("content".equals(model.getScheme()) || "file".equals(model.getScheme())
                || "android.resource".equals(model.getScheme())) {
            view.setImageURI(model);
        }
    }
}
