/*
 * Defines a message that holds an integer version and one nested Profile. The i method switches on
 * the method's ordinal: it creates instances and builders, merges another Envelope through a
 * visitor, reads fields from an input stream, and lazily builds a shared parser. The g method
 * writes only fields that hold non-default values. The d method computes the matching size once
 * and caches it in e. The static block calls o() on DEFAULT_INSTANCE at class load, and every
 * builder starts from that instance.
 */
package app.profile;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class Envelope extends l<Envelope, Envelope.EnvelopeBuilder> implements u {
    public static final Envelope DEFAULT_INSTANCE = new Envelope();
    /**
     * Volatile, so that threads reading PARSER without the lock see the parser that case 7 fully
     * built under the class lock.
     */
    public static volatile v<Envelope> PARSER;
    public int version_;
    public Profile profile_;

    public static final class EnvelopeBuilder extends l.b_2<Envelope, EnvelopeBuilder> implements u {
        public EnvelopeBuilder(byte b) {
            this();
        }

        public EnvelopeBuilder() {
            super(Envelope.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.o();
    }

    @Override
    public final Object i(l.i_2 method, Object arg0, Object arg1) {
        boolean done = false;
        // cases are the ordinals of the library's method enum
        switch (method.ordinal()) {
            case 4: // new mutable instance
                return new Envelope();
            case 0:
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                return null;
            case 5: // new builder
                return new EnvelopeBuilder((byte) 0);
            case 1: { // visit
                l.j_2 visitor = (l.j_2) arg0;
                Envelope other = (Envelope) arg1;
                // done is still false here, so the third argument reduces to other.version_ != 0,
                // and a zero version counts as unset on either side.
                this.version_ = visitor.l(this.version_ != 0, this.version_, other.version_ != 0 ? true : done, other.version_);
                this.profile_ = visitor.f(this.profile_, other.profile_);
                return this;
            }
            case 2: { // merge from stream
                d.d.g.g_2 input = (d.d.g.g_2) arg0;
                d.d.g.j_2 extensionRegistry = (d.d.g.j_2) arg1;
                // The loop ends when tag is 0 or when input.r(tag) returns false; after any other
                // unmatched tag, reading goes on.
                while (!done) {
                    try {
                        int tag = input.o();
                        if (tag != 0) {
                            // Tag 8 is field 1 with wire type 0 (1*8+0), the field number g writes
                            // version_ under; tag 18 is field 2 with wire type 2 (2*8+2), the
                            // field number for profile_.
                            if (tag == 8) {
                                this.version_ = input.j();
                            } else if (tag == 18) {
                                // an already present profile is merged with the parsed one
                                l.b_2 builder;
                                if (this.profile_ != null) {
                                    // The builder must be taken from the old profile before the
                                    // next line overwrites profile_; otherwise the earlier value
                                    // would be gone before it could be combined with the parsed
                                    // one.
                                    builder = this.profile_.f();
                                } else {
                                    builder = null;
                                }
                                this.profile_ = input.e(Profile.DEFAULT_INSTANCE.m(), extensionRegistry);
                                if (builder != null) {
                                    builder.k(this.profile_);
                                    this.profile_ = (Profile) builder.i();
                                }
                            } else if (!input.r(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (n e) {
                        // Both failure paths surface as RuntimeException; an IOException is first
                        // wrapped in n, carrying only its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new n(e2.getMessage()));
                    }
                }
                break;
            }
            case 6:
                break;
            case 7: // parser
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new l.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a finished stream read and from case 6, so both return the default
        // instance, not this.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void g(d.d.g.h_2 output) throws IOException {
        // A zero version and a null profile are skipped, under the same checks d uses, so the
        // cached size matches the bytes written.
        if (this.version_ != 0) {
            output.z(1, this.version_);
        }
        if (this.profile_ != null) {
            output.B(2, this.profile_);
        }
    }

    @Override
    public final int d() {
        // Any value of e other than -1 is returned as is; the sum below is stored there, so later
        // calls reuse the first result.
        int size = this.e;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.version_ != 0) {
            size = 0 + d.d.g.h_2.c(1, this.version_);
        }
        if (this.profile_ != null) {
            size += d.d.g.h_2.h(2, this.profile_);
        }
        this.e = size;
        return size;
    }
}
