/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

import java.util.AbstractList;

/** AbstractProtobufList: c tells whether the list may still change. */
public abstract class c_2<E> extends AbstractList<E> implements m.b_2<E> {
    public boolean c = true;

    protected void ensureIsMutable() {
        if (!c) {
            throw new UnsupportedOperationException();
        }
    }
}
