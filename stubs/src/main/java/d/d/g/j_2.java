/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

/** ExtensionRegistryLite: a() is the empty registry. */
public class j_2 {
    private static final j_2 EMPTY = new j_2();

    public static j_2 a() {
        return EMPTY;
    }
}
