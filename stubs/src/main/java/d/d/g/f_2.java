/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

import com.google.protobuf.ByteString;

/** ByteString; d_4 is the empty one. */
public final class f_2 {
    public static final f_2 d_4 = new f_2(ByteString.EMPTY);

    final ByteString bytes;

    f_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public static f_2 copyFrom(byte[] data) {
        return data.length == 0 ? d_4 : new f_2(ByteString.copyFrom(data));
    }

    public int size() {
        return bytes.size();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && bytes.equals(((f_2) o).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
