/*
 * Holds one entry with a timestamp, a byte payload, name and label strings, a priority, a signed
 * offset, an expiry and an optional nested Meta, using the same d, g and i hooks as the other
 * record types. d and g walk fields 1, 6, 8, 11, 13, 15, 17 and 23 in one order and skip zero,
 * empty or null values. The offset is the only field stored in zigzag form: g writes o(offset),
 * and parse decodes it back by hand. RecordBatch reads these entries through SyncRecord's parser
 * for its records list.
 */
package app.profile;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class SyncRecord extends l<SyncRecord, SyncRecord.SyncRecordBuilder> implements u {
    public long timestamp;
    /**
     * Starts as f_2.d_4. Merge tests presence by comparing against d_4 by reference, while d and g
     * test for zero size.
     */
    public d.d.g.f_2 payload = d.d.g.f_2.d_4;
    public int priority;

    /**
     * Empty means unset: an empty label is neither counted nor written, and merge treats it as
     * absent.
     */
    public String label = "";
    public long expiry;

    /**
     * Signed, and stored as the zigzag value o(offset) under field 15 (tag 120), so small
     * negatives stay short; for example, -1 maps to 1.
     */
    public long offset;
    /**
     * Field 8, tag 66; like label, empty means unset.
     */
    public String name = "";
    /**
     * Field 23, tag 186 (23 << 3 | 2); null when absent.
     */
    public Meta meta;

    public static final SyncRecord defaultInstance = new SyncRecord();
    public static volatile v<SyncRecord> parser;

    @Override
    public final int d() {
        int memoized = this.e;
        if (memoized != -1) {
            return memoized;
        }

        int size = 0;
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            size = 0 + d.d.g.h_2.f(1, timestamp);
        }

        // The payload is skipped when it holds no bytes, whichever object it is.
        if (!(this.payload.size() == 0)) {
            d.d.g.f_2 payload = this.payload;
            size += d.d.g.h_2.l(6) + d.d.g.h_2.g(payload.size());
        }
        if (!this.name.isEmpty()) {
            size += d.d.g.h_2.j(8, this.name);
        }
        int priority = this.priority;
        if (priority != 0) {
            size += d.d.g.h_2.d(11, priority);
        }
        if (!this.label.isEmpty()) {
            size += d.d.g.h_2.j(13, this.label);
        }
        long offset = this.offset;
        if (offset != 0) {
            // zigzag-encoded signed varint
            size += d.d.g.h_2.l(15) + d.d.g.h_2.n(d.d.g.h_2.o(offset));
        }
        long expiry = this.expiry;
        if (expiry != 0) {
            // Field 17's tag, 136, is above 127, so it takes two varint bytes.
            size += d.d.g.h_2.f(17, expiry);
        }
        Meta meta = this.meta;
        if (meta != null) {
            size += d.d.g.h_2.h(23, meta);
        }

        // Cached once all eight fields are counted, so later calls return this total directly.
        this.e = size;
        return size;
    }

    @Override
    public final void g(d.d.g.h_2 output) throws IOException {
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            output.H(1, timestamp);
        }

        if (!(this.payload.size() == 0)) {
            output.t(6, this.payload);
        }
        if (!this.name.isEmpty()) {
            output.D(8, this.name);
        }
        int priority = this.priority;
        if (priority != 0) {
            output.z(11, priority);
        }
        if (!this.label.isEmpty()) {
            output.D(13, this.label);
        }
        long offset = this.offset;
        if (offset != 0) {
            // Writes the zigzag form that parse undoes at tag 120; writing the raw offset would
            // break the round trip for negative values.
            output.H(15, d.d.g.h_2.o(offset));
        }
        long expiry = this.expiry;
        if (expiry != 0) {
            output.H(17, expiry);
        }
        Meta meta = this.meta;
        if (meta != null) {
            output.B(23, meta);
        }
    }

    public static final class SyncRecordBuilder extends l.b_2<SyncRecord, SyncRecordBuilder> implements u {
        public SyncRecordBuilder() {
            super(SyncRecord.defaultInstance);
        }

        public SyncRecordBuilder(byte b) {
            super(SyncRecord.defaultInstance);
        }
    }

    @Override
    public final Object i(l.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1: {
                // merge the other message's fields through the visitor
                l.j_2 visitor = (l.j_2) arg0;
                SyncRecord syncRecord = (SyncRecord) arg1;
                this.timestamp = visitor.i(this.timestamp != 0, this.timestamp, syncRecord.timestamp != 0, syncRecord.timestamp);
                this.priority = visitor.l(this.priority != 0, this.priority, syncRecord.priority != 0, syncRecord.priority);
                this.expiry = visitor.i(this.expiry != 0, this.expiry, syncRecord.expiry != 0, syncRecord.expiry);
                // Presence for payload is reference inequality with d_4, so here a distinct empty
                // payload counts as set.
                this.payload = visitor.g(this.payload != d.d.g.f_2.d_4, this.payload, syncRecord.payload != d.d.g.f_2.d_4, syncRecord.payload);
                // Strings count as present only when non-empty, the same test d and g use.
                this.name = visitor.d(!this.name.isEmpty(), this.name, !syncRecord.name.isEmpty(), syncRecord.name);
                this.label = visitor.d(!this.label.isEmpty(), this.label, !syncRecord.label.isEmpty(), syncRecord.label);
                this.offset = visitor.i(this.offset != 0, this.offset, syncRecord.offset != 0, syncRecord.offset);
                this.meta = visitor.f(this.meta, syncRecord.meta);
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
                            // Tags decode as field << 3 | wire type: 8 timestamp, 50 payload, 66
                            // name, 88 priority, 106 label, 120 offset, 136 expiry, 186 meta; the
                            // else chain below matches each in turn.
                            if (tag == 8) {
                                this.timestamp = input.k();
                            } else if (tag != 50) {
                                if (tag != 66) {
                                    if (tag != 88) {
                                        if (tag != 106) {
                                            if (tag != 120) {
                                                if (tag != 136) {
                                                    if (tag != 186) {
                                                        // Tags matching none of these go to r, and a false
                                                        // result stops the loop.
                                                        if (!input.r(tag)) {
                                                            done = true;
                                                        }
                                                    } else {
                                                        // A repeated meta is not dropped: a builder from the
                                                        // earlier one takes the new one through k, and the
                                                        // result of i is kept.
                                                        Meta.Builder metaBuilder = null;
                                                        if (this.meta != null) {
                                                            metaBuilder = this.meta.f();
                                                        }
                                                        this.meta = input.e(Meta.DEFAULT_INSTANCE.m(), extensionRegistry);
                                                        if (metaBuilder != null) {
                                                            Meta parsed = this.meta;
                                                            metaBuilder.k(parsed);
                                                            this.meta = metaBuilder.i();
                                                        }
                                                    }
                                                } else {
                                                    this.expiry = input.k();
                                                }
                                            } else {
                                                // zigzag-decode the signed varint
                                                long value = input.k();
                                                // Undoes the zigzag step: the low bit picks the sign
                                                // and the remaining bits give the magnitude, because
                                                // >>> binds tighter than ^. For example, 3 gives
                                                // -(1) ^ 1 = -2, and 4 gives 0 ^ 2 = 2.
                                                this.offset = -(value & 1) ^ value >>> 1;
                                            }
                                        } else {
                                            this.label = input.n();
                                        }
                                    } else {
                                        this.priority = input.j();
                                    }
                                } else {
                                    this.name = input.n();
                                }
                            } else {
                                // A repeated payload replaces the earlier bytes rather than
                                // appending to them.
                                this.payload = input.d();
                            }
                        } else {
                            done = true;
                        }
                    } catch (n e) {
                        // Errors surface as RuntimeException, with an IOException first wrapped in
                        // n.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new n(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // Nothing is marked here, since this type has no list fields for a c flag to
                // guard.
                return null;
            case 4:
                return new SyncRecord();
            case 5:
                return new SyncRecordBuilder((byte) 0);
            case 6:
                break;
            case 7:
                // Same double-checked locking as in the other types, relying on the volatile
                // parser field.
                if (parser == null) {
                    synchronized (SyncRecord.class) {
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

    static {
        // Runs after defaultInstance is assigned, following textual static order.
        defaultInstance.o();
    }
}
