/*
 * Defines a message that holds a list of RecordBatch messages under field 1. The i method
 * dispatches on the method's ordinal to create instances and builders, merge lists through a
 * visitor, parse each tag-10 entry into a new RecordBatch appended to the list, clear a flag on
 * the list, or build the shared parser. The g method writes the items in list order, and d sums
 * and caches their sizes in e.
 */
package app.profile;

import d.d.g.l;
import d.d.g.m;
import d.d.g.n;
import d.d.g.t;
import d.d.g.u;
import d.d.g.v;
import d.d.g.w;

import java.io.IOException;

public final class ProfileList extends l<ProfileList, ProfileList.ProfileListBuilder> implements u {
    public static final ProfileList DEFAULT_INSTANCE = new ProfileList();
    /**
     * Volatile, so that threads reading PARSER without the lock see the parser built under the
     * class lock.
     */
    public static volatile v<ProfileList> PARSER;
    public m.b_2<RecordBatch> items_ = (m.b_2<RecordBatch>) (m.b_2) w.e;

    public static final class ProfileListBuilder extends l.b_2<ProfileList, ProfileListBuilder> implements u {
        public ProfileListBuilder(byte b) {
            this();
        }

        public ProfileListBuilder() {
            super(ProfileList.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.o();
    }

    @Override
    public final Object i(l.i_2 method, Object arg0, Object arg1) {
        // cases are the ordinals of the library's method enum
        switch (method.ordinal()) {
            case 4: // new mutable instance
                return new ProfileList();
            case 0:
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                ((d.d.g.c_2) this.items_).c = false;
                return null;
            case 5: // new builder
                return new ProfileListBuilder((byte) 0);
            case 1: // visit
                // The whole items_ list is merged through visitor.b in one call.
                this.items_ = ((l.j_2) arg0).b(this.items_, ((ProfileList) arg1).items_);
                return this;
            case 2: { // merge from stream
                d.d.g.g_2 input = (d.d.g.g_2) arg0;
                d.d.g.j_2 extensionRegistry = (d.d.g.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.o();
                        if (tag != 0) {
                            // Tag 10 = 1*8+2, the field 1 that g writes, and each occurrence
                            // parses one RecordBatch from RecordBatch.defaultInstance.m() and
                            // appends it.
                            if (tag == 10) {
                                // When the list's c flag is false, as case 3 sets it, items_ is
                                // swapped for l.q(items_) before the add.
                                if (!((d.d.g.c_2) this.items_).c) {
                                    this.items_ = l.q(this.items_);
                                }
                                ((d.d.g.c_2) this.items_).add(input.e(RecordBatch.defaultInstance.m(), extensionRegistry));
                            } else if (!input.r(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (n e) {
                        // Both failure paths surface as RuntimeException, and an IOException is
                        // wrapped in n with only its message.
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
                    synchronized (ProfileList.class) {
                        if (PARSER == null) {
                            PARSER = new l.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing and from case 6, so both return the default instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void g(d.d.g.h_2 output) throws IOException {
        for (int i = 0; i < this.items_.size(); i++) {
            output.B(1, (t) this.items_.get(i));
        }
    }

    @Override
    public final int d() {
        int size = this.e;
        if (size != -1) {
            return size;
        }
        int i = 0;
        // Here size serves as the loop index and i keeps the running total, so two items sized 5
        // and 7 by h_2.h store 12 in e.
        for (size = 0; size < this.items_.size(); size++) {
            i += d.d.g.h_2.h(1, (t) this.items_.get(size));
        }
        this.e = i;
        return i;
    }
}
