/*
 * Holds a version number and an optional nested Payload, and implements the hooks the base class l
 * calls on it. d totals per-field amounts from h_2 and caches the total in e. g writes the set
 * fields in field order, and i dispatches on an operation ordinal to return the default instance,
 * merge, parse, create instances or builders, or hand out a lazily built parser. Both d and g skip
 * a zero version and a null payload, so they must test the same conditions. parseFrom is the
 * stream entry point built on these hooks.
 */
package app.profile;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;
import lite.proto.runtime.MissingRequiredFieldsException;

import java.io.IOException;
import java.io.InputStream;

public final class PayloadEnvelope extends l<PayloadEnvelope, PayloadEnvelope.EnvelopeBuilder> implements u {
    /**
     * Field 3, read under tag 26 (3 << 3 | 2, length-delimited); null means absent and is neither
     * counted nor written.
     */
    public Payload payload;
    /**
     * Field 1, tag 8 (1 << 3 | 0, varint); zero is treated as unset, so a version of 0 is never
     * written and reads back as 0.
     */
    public long version;

    public static final PayloadEnvelope defaultInstance = new PayloadEnvelope();
    /**
     * Built at most once under the class lock in case 7; volatile so a thread that sees it
     * non-null also sees the finished object.
     */
    public static volatile v<PayloadEnvelope> parser;

    public static final class EnvelopeBuilder extends l.b_2<PayloadEnvelope, EnvelopeBuilder> implements u {
        public EnvelopeBuilder(byte b) {
            super(PayloadEnvelope.defaultInstance);
        }
    }

    @Override
    public final int d() {
        // Once a total has been stored in e it is returned directly; -1 means none has been stored
        // yet.
        int memoized = this.e;
        if (memoized != -1) {
            return memoized;
        }

        int size = 0;
        long version = this.version;
        if (version != 0) {
            size = 0 + d.d.g.h_2.f(1, version);
        }
        Payload payload = this.payload;
        if (payload != null) {
            size += d.d.g.h_2.h(3, payload);
        }
        this.e = size;
        return size;
    }

    @Override
    public final void g(d.d.g.h_2 output) throws IOException {
        long version = this.version;
        if (version != 0) {
            output.H(1, version);
        }
        Payload payload = this.payload;
        if (payload != null) {
            output.B(3, payload);
        }
    }

    @Override
    public final Object i(l.i_2 method, Object arg0, Object arg1) {
        // Ordinals: 0 returns the shared default, 1 merges, 2 parses, 3 returns null, 4 and 5
        // create an empty instance or builder, 2 and 6 fall through to return defaultInstance, 7
        // yields the parser, and any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1: {
                // merge the other message's fields through the visitor
                l.j_2 visitor = (l.j_2) arg0;
                PayloadEnvelope other = (PayloadEnvelope) arg1;
                // The visitor receives a presence flag (non-zero) next to each value, so it can
                // tell a zero version from a set one.
                this.version = visitor.i(this.version != 0, this.version, other.version != 0, other.version);
                this.payload = visitor.f(this.payload, other.payload);
                return this;
            }
            case 2: {
                // read fields from the input stream until the end or an unknown tag
                d.d.g.g_2 input = (d.d.g.g_2) arg0;
                d.d.g.j_2 extensionRegistry = (d.d.g.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.o();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.version = input.k();
                            } else if (tag != 26) {
                                // Unrecognized tags are handed to r; when it returns false the
                                // loop stops, just as it does on tag 0.
                                if (!input.r(tag)) {
                                    done = true;
                                }
                            } else {
                                // If a payload was already read, a builder is taken from the
                                // earlier one, combined with the new one through k, and the result
                                // of i replaces the field; otherwise the newly read payload stands
                                // alone.
                                Payload.Builder payloadBuilder = null;
                                if (this.payload != null) {
                                    payloadBuilder = this.payload.f();
                                }
                                this.payload = input.e(Payload.DEFAULT_INSTANCE.m(), extensionRegistry);
                                if (payloadBuilder != null) {
                                    Payload payload = this.payload;
                                    payloadBuilder.k(payload);
                                    this.payload = payloadBuilder.i();
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (n e) {
                        // Parse errors leave i as unchecked exceptions; an IOException is first
                        // wrapped in n, so callers see a single cause type.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new n(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new PayloadEnvelope();
            case 5:
                return new EnvelopeBuilder((byte) 0);
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (PayloadEnvelope.class) {
                        if (parser == null) {
                            parser = new l.c_2(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static PayloadEnvelope parseFrom(InputStream inputStream) throws n {
        // Parses the whole stream with the registry from j_2.a() and returns the result only when
        // a() holds on it.
        l message = l.r(defaultInstance, d.d.g.g_2.b(inputStream), d.d.g.j_2.a());
        if (message.a()) {
            return (PayloadEnvelope) message;
        }
        // When a() is false the caller gets a checked n carrying MissingRequiredFieldsException's message, not the partial
        // message.
        RuntimeException e = new MissingRequiredFieldsException();
        throw new n(e.getMessage());
    }

    static {
        // Runs after defaultInstance is assigned, because static initializers execute in textual
        // order.
        defaultInstance.o();
    }
}
