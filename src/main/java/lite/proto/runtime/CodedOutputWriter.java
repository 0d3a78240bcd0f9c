/*
 * Writes fields into a fixed byte array through CodedOutputStream. The static size methods let a
 * caller work out the exact buffer length before writing. Each write method converts the stream's
 * failures into this package's exceptions.
 */
package lite.proto.runtime;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Writes a message's fields into a buffer of its size, over protobuf-lite's CodedOutputStream.
 */
public class CodedOutputWriter {
    final CodedOutputStream out;

    public CodedOutputWriter(byte[] buffer) {
        // A stream over an array writes in place and cannot grow, so a write past its end throws
        // OutOfSpaceException.
        out = CodedOutputStream.newInstance(buffer);
    }

    /**
     * The size counts the tag plus the encoded value. For example, field 1 holding "abc" takes 1
     * tag byte, 1 length byte and 3 data bytes, 5 in all.
     */
    public static int computeStringSize(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeTagSize(int field) {
        return CodedOutputStream.computeTagSize(field);
    }

    /**
     * A negative int32 is written as a 10-byte varint, so computeInt32Size(1, -1) is 11.
     */
    public static int computeInt32Size(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public void writeString(int field, String value) throws OutputBuffer.InvalidProtocolException, WriteException {
        try {
            out.writeString(field, value);
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw new OutputBuffer.InvalidProtocolException(e.getMessage());
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void writeBool(int field, boolean value) throws OutputBuffer.InvalidProtocolException, WriteException {
        try {
            out.writeBool(field, value);
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw new OutputBuffer.InvalidProtocolException(e.getMessage());
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void writeInt32(int field, int value) throws OutputBuffer.InvalidProtocolException, WriteException {
        try {
            out.writeInt32(field, value);
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw new OutputBuffer.InvalidProtocolException(e.getMessage());
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    void writeRawBytes(byte[] data) throws OutputBuffer.InvalidProtocolException, WriteException {
        try {
            out.writeRawBytes(data);
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw new OutputBuffer.InvalidProtocolException(e.getMessage());
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }
}
