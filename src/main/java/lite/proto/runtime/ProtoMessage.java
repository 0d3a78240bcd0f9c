package lite.proto.runtime;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Base of messages whose optional fields are null when unset. Fields a message does not know are
 * kept in unknownFields, as read, and written back after its own.
 */
public abstract class ProtoMessage<M extends ProtoMessage<M>> implements MessageBuilder {
    public ByteString unknownFields;
    public int memoizedSize;

    public abstract MessageBuilder mergeFrom(CodedInputReader input) throws IOException;

    public int computeSerializedSize() {
        return unknownFields == null ? 0 : unknownFields.size();
    }

    public void writeTo(CodedOutputWriter output) throws OutputBuffer.InvalidProtocolException, WriteException {
        if (unknownFields != null) {
            output.writeRawBytes(unknownFields.toByteArray());
        }
    }

    /** Keeps an unknown field; false at the end of a group. */
    protected boolean parseUnknownField(CodedInputReader input, int tag) throws IOException {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream field = CodedOutputStream.newInstance(bytes);
        boolean more = input.skipField(tag, field);
        field.flush();
        unknownFields = unknownFields == null ? bytes.toByteString() : unknownFields.concat(bytes.toByteString());
        return more;
    }

    public byte[] toByteArray() throws IOException {
        memoizedSize = computeSerializedSize();
        byte[] data = new byte[memoizedSize];
        writeTo(new CodedOutputWriter(data));
        return data;
    }

    public static <M extends ProtoMessage<M>> M mergeFrom(M message, byte[] data) throws IOException {
        message.mergeFrom(new CodedInputReader(data));
        return message;
    }
}
