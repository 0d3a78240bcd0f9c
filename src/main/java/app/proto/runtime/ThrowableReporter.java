package app.proto.runtime;

/**
 * Reports a throwable, and one suppressed while handling another.
 */
public abstract class ThrowableReporter {
    public abstract void report(Throwable t);

    public abstract void reportSuppressed(Throwable t, Throwable suppressed);
}
