/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * GeneratedMessageLite: the messages' base, working through their dynamic method i(). e is the
 * memoized size (-1 until computed), d_4 the unknown fields a proto2 message keeps.
 */
public abstract class l<M extends l<M, B>, B extends l.b_2<M, B>> implements t {

    /** MethodToInvoke, in the order the messages switch on. */
    public enum i_2 {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** Visitor: visits each field of this message and of another of the same type. */
    public interface j_2 {
        /**
         * protobuf-lite's Visitor has more methods, among them booleans, oneofs, maps and unknown
         * fields; this one has these eight, and merge, equals and hashCode handle unknown fields
         * outside it.
         */
        int l(boolean minePresent, int mine, boolean otherPresent, int other);

        long i(boolean minePresent, long mine, boolean otherPresent, long other);

        float h(boolean minePresent, float mine, boolean otherPresent, float other);

        double j(boolean minePresent, double mine, boolean otherPresent, double other);

        String d(boolean minePresent, String mine, boolean otherPresent, String other);

        f_2 g(boolean minePresent, f_2 mine, boolean otherPresent, f_2 other);

        <T extends t> T f(T mine, T other);

        <E> m.b_2<E> b(m.b_2<E> mine, m.b_2<E> other);
    }

    /** MergeFromVisitor: a field set in the other message replaces this one's, lists append, messages merge. */
    public static class h_2 implements j_2 {
        public static final h_2 a = new h_2();

        @Override
        public int l(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long i(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public float h(boolean minePresent, float mine, boolean otherPresent, float other) {
            return otherPresent ? other : mine;
        }

        @Override
        public double j(boolean minePresent, double mine, boolean otherPresent, double other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String d(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public f_2 g(boolean minePresent, f_2 mine, boolean otherPresent, f_2 other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T extends t> T f(T mine, T other) {
            if (mine != null && other != null) {
                return (T) ((l) mine).f().k((l) other).i();
            }
            return mine != null ? mine : other;
        }

        @Override
        public <E> m.b_2<E> b(m.b_2<E> mine, m.b_2<E> other) {
            if (mine.size() > 0 && other.size() > 0) {
                if (!((d.d.g.c_2<E>) mine).c) {
                    mine = q(mine);
                }
                mine.addAll(other);
                return mine;
            }
            return mine.size() > 0 ? mine : other;
        }
    }

    /** Compares field by field, failing at the first difference. */
    static class EqualsVisitor implements j_2 {
        static final EqualsVisitor INSTANCE = new EqualsVisitor();
        static final RuntimeException NOT_EQUAL = new RuntimeException();

        static <T> T same(boolean equal, T mine) {
            if (!equal) {
                throw NOT_EQUAL;
            }
            return mine;
        }

        @Override
        public int l(boolean minePresent, int mine, boolean otherPresent, int other) {
            return same(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public long i(boolean minePresent, long mine, boolean otherPresent, long other) {
            return same(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public float h(boolean minePresent, float mine, boolean otherPresent, float other) {
            return same(minePresent == otherPresent && Float.floatToIntBits(mine) == Float.floatToIntBits(other), mine);
        }

        @Override
        public double j(boolean minePresent, double mine, boolean otherPresent, double other) {
            return same(minePresent == otherPresent && Double.doubleToLongBits(mine) == Double.doubleToLongBits(other), mine);
        }

        @Override
        public String d(boolean minePresent, String mine, boolean otherPresent, String other) {
            return same(minePresent == otherPresent && mine.equals(other), mine);
        }

        @Override
        public f_2 g(boolean minePresent, f_2 mine, boolean otherPresent, f_2 other) {
            return same(minePresent == otherPresent && mine.equals(other), mine);
        }

        @Override
        public <T extends t> T f(T mine, T other) {
            return same(mine == null ? other == null : mine.equals(other), mine);
        }

        @Override
        public <E> m.b_2<E> b(m.b_2<E> mine, m.b_2<E> other) {
            return same(mine.equals(other), mine);
        }
    }

    /** Adds each field to a hash. */
    static class HashVisitor implements j_2 {
        int hash;

        <T> T add(int value, T mine) {
            hash = 53 * hash + value;
            return mine;
        }

        @Override
        public int l(boolean minePresent, int mine, boolean otherPresent, int other) {
            return add(mine, mine);
        }

        @Override
        public long i(boolean minePresent, long mine, boolean otherPresent, long other) {
            return add(Long.hashCode(mine), mine);
        }

        @Override
        public float h(boolean minePresent, float mine, boolean otherPresent, float other) {
            return add(Float.floatToIntBits(mine), mine);
        }

        @Override
        public double j(boolean minePresent, double mine, boolean otherPresent, double other) {
            return add(Double.hashCode(mine), mine);
        }

        @Override
        public String d(boolean minePresent, String mine, boolean otherPresent, String other) {
            return add(mine.hashCode(), mine);
        }

        @Override
        public f_2 g(boolean minePresent, f_2 mine, boolean otherPresent, f_2 other) {
            return add(mine.hashCode(), mine);
        }

        @Override
        public <T extends t> T f(T mine, T other) {
            return add(mine == null ? 37 : mine.hashCode(), mine);
        }

        @Override
        public <E> m.b_2<E> b(m.b_2<E> mine, m.b_2<E> other) {
            return add(mine.hashCode(), mine);
        }
    }

    /** Unknown fields, kept as the bytes they were read from. */
    public static final class Unknown {
        static final Unknown EMPTY = new Unknown(new byte[0]);
        final byte[] data;

        Unknown(byte[] data) {
            this.data = data;
        }

        /** getSerializedSize */
        public int a() {
            return data.length;
        }

        /** writeTo */
        public void d(d.d.g.h_2 output) throws IOException {
            output.writeRawBytes(data);
        }

        Unknown concat(Unknown other) {
            if (other.data.length == 0) {
                return this;
            }
            byte[] both = Arrays.copyOf(data, data.length + other.data.length);
            System.arraycopy(other.data, 0, both, data.length, other.data.length);
            return new Unknown(both);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Unknown && Arrays.equals(data, ((Unknown) o).data);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(data);
        }
    }

    /** Builder: starts from a copy of the default instance; k() merges another message in. */
    public abstract static class b_2<M extends l<M, B>, B extends b_2<M, B>> implements u {
        final M defaultInstance;
        M instance;
        boolean built;

        protected b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.i(i_2.NEW_MUTABLE_INSTANCE, null, null);
        }

        private void copyOnWrite() {
            if (built) {
                M copy = (M) defaultInstance.i(i_2.NEW_MUTABLE_INSTANCE, null, null);
                copy.merge(instance);
                instance = copy;
                built = false;
            }
        }

        /** mergeFrom */
        public B k(M other) {
            copyOnWrite();
            instance.merge(other);
            return (B) this;
        }

        /** buildPartial */
        public M i() {
            if (!built) {
                instance.o();
                built = true;
            }
            return instance;
        }
    }

    /** Parser made from a default instance. */
    public static class c_2<T extends l<T, ?>> implements v<T> {
        final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(g_2 input, d.d.g.j_2 registry) throws n {
            return r(defaultInstance, input, registry);
        }

        @Override
        public T parseFrom(byte[] data) throws n {
            // Unlike protobuf-lite's parseFrom, no isInitialized check follows, so a message
            // missing required fields is returned instead of failing.
            return parsePartialFrom(g_2.c(data), d.d.g.j_2.a());
        }
    }

    public int e = -1;
    public Unknown d_4 = Unknown.EMPTY;

    /** dynamicMethod */
    public abstract Object i(i_2 method, Object first, Object second);

    @Override
    public abstract int d();

    @Override
    public abstract void g(d.d.g.h_2 output) throws IOException;

    void merge(M other) {
        i(i_2.VISIT, h_2.a, other);
        d_4 = d_4.concat(other.d_4);
    }

    /** makeImmutable */
    public void o() {
        i(i_2.MAKE_IMMUTABLE, null, null);
    }

    /** toBuilder */
    public B f() {
        B builder = (B) i(i_2.NEW_BUILDER, null, null);
        builder.k((M) this);
        return builder;
    }

    /** getParserForType */
    public v<M> m() {
        return (v<M>) i(i_2.GET_PARSER, null, null);
    }

    /** isInitialized */
    public boolean a() {
        return i(i_2.IS_INITIALIZED, Boolean.TRUE, null) != null;
    }

    /** parseUnknownField: keeps the field's bytes; false at the end of a group. */
    public boolean s(int tag, g_2 input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        boolean more = input.skip(tag, output);
        output.flush();
        d_4 = d_4.concat(new Unknown(bytes.toByteArray()));
        return more;
    }

    /** mutableCopy */
    public static <E> m.b_2<E> q(m.b_2<E> list) {
        return new w<>(list);
    }

    /** parsePartialFrom */
    public static <T extends l<T, ?>> T r(T defaultInstance, g_2 input, d.d.g.j_2 registry) throws n {
        T message = (T) defaultInstance.i(i_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.i(i_2.MERGE_FROM_STREAM, input, registry);
            message.o();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof n) {
                throw (n) e.getCause();
            }
            throw e;
        }
        return message;
    }

    public byte[] toByteArray() {
        try {
            byte[] data = new byte[d()];
            d.d.g.h_2 output = d.d.g.h_2.a(data);
            g(output);
            // Unlike protobuf-lite's toByteArray, nothing checks that g filled the array; if d()
            // overstates the size, the surplus stays as trailing zero bytes.
            output.flush();
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        try {
            i(i_2.VISIT, EqualsVisitor.INSTANCE, o);
        } catch (RuntimeException e) {
            if (e == EqualsVisitor.NOT_EQUAL) {
                return false;
            }
            throw e;
        }
        return d_4.equals(((l) o).d_4);
    }

    @Override
    public int hashCode() {
        HashVisitor visitor = new HashVisitor();
        i(i_2.VISIT, visitor, this);
        return 53 * visitor.hash + d_4.hashCode();
    }
}
