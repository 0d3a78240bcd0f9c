/*
 * The protobuf-lite 3.0 runtime under the names the generated messages call (d.d.g): a thin
 * layer that hands the byte work to protobuf-lite 3.0.1.
 */
package d.d.g;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/** CodedInputStream over protobuf-lite's. */
public final class g_2 {
    final CodedInputStream in;

    private g_2(CodedInputStream in) {
        this.in = in;
    }

    public static g_2 b(InputStream input) {
        return new g_2(CodedInputStream.newInstance(input));
    }

    public static g_2 c(byte[] data) {
        return new g_2(CodedInputStream.newInstance(data));
    }

    /** readTag */
    public int o() throws IOException {
        try {
            return in.readTag();
        } catch (InvalidProtocolBufferException e) {
            throw new n(e.getMessage());
        }
    }

    /** readStringRequireUtf8 */
    public String n() throws IOException {
        return in.readStringRequireUtf8();
    }

    /** readString */
    public String m() throws IOException {
        return in.readString();
    }

    /** readInt32 */
    public int j() throws IOException {
        return in.readRawVarint32();
    }

    /** readInt64 */
    public long k() throws IOException {
        return in.readRawVarint64();
    }

    /** readRawLittleEndian32 */
    public int h() throws IOException {
        return in.readRawLittleEndian32();
    }

    /** readRawLittleEndian64 */
    public long i() throws IOException {
        return in.readRawLittleEndian64();
    }

    /** readBytes; the empty value is f_2.d_4 itself. */
    public f_2 d() throws IOException {
        ByteString bytes = in.readBytes();
        return bytes.isEmpty() ? f_2.d_4 : new f_2(bytes);
    }

    /** readMessage */
    public <T extends t> T e(v<T> parser, j_2 registry) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        T message = parser.parsePartialFrom(this, registry);
        try {
            in.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw new n(e.getMessage());
        }
        in.popLimit(oldLimit);
        return message;
    }

    /** skipField */
    public boolean r(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** Skips a field, writing it whole to the output. */
    public boolean skip(int tag, CodedOutputStream output) throws IOException {
        return in.skipField(tag, output);
    }
}
