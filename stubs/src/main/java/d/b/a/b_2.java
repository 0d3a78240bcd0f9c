/*
 * Stand-in for Glide: e() is with(), m() and n() load a Uri or a URL, s() puts it into the
 * image view. A thin layer over ImageView: nothing is fetched from the network, and a null
 * model clears the image.
 */
package d.b.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class b_2 {
    private final Uri model;

    private b_2(Uri model) {
        this.model = model;
    }

    public static Requests e(Context context) {
        return new Requests();
    }

    public static class Requests {
        public b_2 m(Uri uri) {
            return new b_2(uri);
        }

        public b_2 n(String url) {
            return new b_2(url == null ? null : Uri.parse(url));
        }
    }

    public void s(ImageView view) {
        view.setTag(model);
        if (model == null) {
            view.setImageDrawable(null);
        } else if ("content".equals(model.getScheme()) || "file".equals(model.getScheme())
                || "android.resource".equals(model.getScheme())) {
            view.setImageURI(model);
        }
    }
}
