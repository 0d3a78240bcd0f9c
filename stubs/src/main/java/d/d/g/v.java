/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

/** Parser. */
public interface v<T> {
    T parsePartialFrom(g_2 input, j_2 registry) throws n;

    T parseFrom(byte[] data) throws n;
}
