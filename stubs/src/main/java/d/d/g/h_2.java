/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** CodedOutputStream over protobuf-lite's, with its size functions. */
public final class h_2 {
    final CodedOutputStream out;

    private h_2(CodedOutputStream out) {
        this.out = out;
    }

    public static h_2 a(byte[] buffer) {
        return new h_2(CodedOutputStream.newInstance(buffer));
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void writeRawBytes(byte[] data) throws IOException {
        out.writeRawBytes(data);
    }

    /** writeMessage */
    public void B(int field, t message) throws IOException {
        out.writeTag(field, 2);
        out.writeUInt32NoTag(message.d());
        message.g(this);
    }

    /** writeString */
    public void D(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    /** writeInt64 */
    public void H(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    /** writeBytes */
    public void t(int field, f_2 value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    /** writeFixed32 */
    public void v(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    /** writeFixed64 */
    public void x(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    /** writeInt32 */
    public void z(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** computeBytesSizeNoTag */
    public static int b(f_2 value) {
        return CodedOutputStream.computeBytesSizeNoTag(value.bytes);
    }

    /** computeInt32Size */
    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeEnumSize, the same bytes as an int32 */
    public static int d(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeInt64Size */
    public static int f(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** computeLengthDelimitedFieldSize */
    public static int g(int length) {
        return CodedOutputStream.computeUInt32SizeNoTag(length) + length;
    }

    /** computeMessageSize */
    public static int h(int field, t message) {
        return CodedOutputStream.computeTagSize(field) + g(message.d());
    }

    /** computeStringSize */
    public static int j(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    /** computeStringSizeNoTag */
    public static int k(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }

    /** computeTagSize */
    public static int l(int field) {
        return CodedOutputStream.computeTagSize(field);
    }

    /** computeUInt64SizeNoTag */
    public static int n(long value) {
        return CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /** encodeZigZag64 */
    public static long o(long value) {
        return CodedOutputStream.encodeZigZag64(value);
    }
}
