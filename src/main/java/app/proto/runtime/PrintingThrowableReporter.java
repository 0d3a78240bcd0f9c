package app.proto.runtime;

/**
 * Reporter that prints throwables and attaches suppressed ones.
 */
public final class PrintingThrowableReporter extends ThrowableReporter {

    @Override
    public final void report(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public final void reportSuppressed(Throwable t, Throwable suppressed) {
        t.addSuppressed(suppressed);
    }
}
