/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

import java.util.List;

/** Internal: b_2 is ProtobufList, a_2 EnumLite. */
public class m {
    public interface b_2<E> extends List<E> {
    }

    public interface a_2 {
        int a();
    }
}
