package lite.proto.runtime;

import java.io.IOException;

/**
 * Writing a message failed.
 */
public class WriteException extends IOException {
    public WriteException(Throwable cause) {
        super(cause);
    }
}
