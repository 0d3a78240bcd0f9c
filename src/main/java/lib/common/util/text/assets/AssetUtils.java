/*
 * Helpers for the player page's HTML. readString drains a stream into UTF-8 text, and the tag
 * helpers wrap a path or URL in a stylesheet or script tag.
 */
package lib.common.util.text.assets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Text helpers of the player page: reads the template and writes the tags that load its
 * styles and scripts, from asset paths or URLs.
 */
public class AssetUtils {

    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The stream is read in 8192-byte chunks until read returns -1, and only the n bytes
            // each read fills are copied.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            // The stream is closed even when reading throws, so the caller must not reuse it.
            in.close();
        }
    }

    public static String styleTag(String href) {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + href + "\">";
    }

    public static String scriptTag(String src) {
        return "<script type=\"text/javascript\" src=\"" + src + "\"></script>";
    }

    public static String scriptTags(List<String> sources) {
        StringBuilder tags = new StringBuilder();
        for (String src : sources) {
            // Each tag is followed by a newline, and an empty list gives an empty string.
            tags.append(scriptTag(src)).append('\n');
        }
        return tags.toString();
    }
}
