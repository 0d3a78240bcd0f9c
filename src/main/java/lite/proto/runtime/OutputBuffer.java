package lite.proto.runtime;

import java.io.IOException;

/**
 * The output a message is written to.
 */
public class OutputBuffer {

    /** The output can't take what is written, such as a buffer too small. */
    public static class InvalidProtocolException extends IOException {
        public InvalidProtocolException(String message) {
            super(message);
        }
    }
}
