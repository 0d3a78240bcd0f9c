package lite.util;

/**
 * Joins parts into a builder of the given starting capacity.
 */
public class StringBuilderFactory {
    public static String concat(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
