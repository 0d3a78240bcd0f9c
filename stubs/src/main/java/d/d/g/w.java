/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

import java.util.ArrayList;
import java.util.List;

/** ProtobufArrayList; e is the shared empty list, which never changes. */
public class w<E> extends c_2<E> {
    public static final w<Object> e = new w<>();

    static {
        e.c = false;
    }

    private final List<E> list;

    public w() {
        list = new ArrayList<>();
    }

    public w(List<E> items) {
        list = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return list.set(index, element);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return list.remove(index);
    }
}
