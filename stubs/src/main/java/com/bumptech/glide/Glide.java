/*
 * Stand-in for Glide: a thin layer over ImageView. Nothing is fetched from the network, and a
 * null model clears the image.
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
