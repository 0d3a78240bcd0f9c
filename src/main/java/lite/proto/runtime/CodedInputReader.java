package lite.proto.runtime;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Reads a message's fields, over protobuf-lite's CodedInputStream.
 */
public class CodedInputReader {
    final CodedInputStream in;

    public CodedInputReader(byte[] data) {
        in = CodedInputStream.newInstance(data);
    }

    public int readTag() throws IOException {
        return in.readTag();
    }

    public String readString() throws IOException {
        return in.readString();
    }

    public boolean readBool() throws IOException {
        return in.readBool();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    /** Skips a field, writing it whole to the output; false at the end of a group. */
    boolean skipField(int tag, CodedOutputStream output) throws IOException {
        return in.skipField(tag, output);
    }
}
