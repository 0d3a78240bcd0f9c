package player.text.builder.helpers;

/**
 * Builds the toString texts of the audio track events.
 */
public class StringBuilderFactory {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static String join(CharSequence start, String middle, String end) {
        return start + middle + end;
    }
}
