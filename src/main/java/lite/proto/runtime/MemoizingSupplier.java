/*
 * Supplier that runs its delegate once and caches the result, using double-checked locking on the
 * volatile initialized flag written after value. If the delegate throws, nothing is cached and the
 * next get retries.
 */
package lite.proto.runtime;

import java.util.Objects;

import lite.util.StringBuilderFactory;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizingSupplier<T> implements Supplier<T> {
    public volatile Supplier<T> delegate;
    public volatile boolean initialized;
    @NullableDecl
    public T value;

    public MemoizingSupplier(Supplier<T> supplier) {
        Objects.requireNonNull(supplier);
        this.delegate = supplier;
    }

    @Override
    public final T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    // Clearing the delegate reference also tells toString that the value is
                    // cached.
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        if (delegate == null) {
            String value = String.valueOf(this.value);
            // Adds 25 because the fixed text is 24 characters plus '>'; a cached 5 prints
            // Suppliers.memoize(<supplier that returned 5>).
            delegate = StringBuilderFactory.concat(value.length() + 25, "<supplier that returned ", value, ">");
        }
        String description = String.valueOf(delegate);
        return StringBuilderFactory.concat(description.length() + 19, "Suppliers.memoize(", description, ")");
    }
}
