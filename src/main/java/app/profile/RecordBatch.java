/*
 * Holds a batch of SyncRecord entries and raw blobs together with a header Envelope, a kind, a
 * timestamp, an expiry and a revision. It implements the same d, g and i hooks as the other record
 * types. d and g visit fields in the same order (1, 2, 3, 4, 5, 8, 9) and skip zero, null and
 * empty values. The two repeated fields are m.b_2 lists: parsing grows them in place, and case 3
 * clears their c flag. flags is combined only during a merge and is neither counted by d nor
 * written by g.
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

public final class RecordBatch extends l<RecordBatch, RecordBatch.RecordBatchBuilder> implements u {
    /**
     * Combined by bitwise OR only when the merge visitor is l.h_2.a; no tag in parse maps to it.
     */
    public int flags;
    /**
     * Field 1, tag 10; when the header occurs again while parsing, it is passed through a builder
     * taken from the earlier header.
     */
    public Envelope header;
    /**
     * Starts as the shared list w.e; whenever its c flag is false, parse swaps it for the list
     * returned by l.q before adding, so adds go to that list.
     */
    public m.b_2<d.d.g.f_2> blobs = (m.b_2) w.e;
    public int kind;
    public long expiry;
    /**
     * Field 3, tag 26; each entry is read with SyncRecord's parser and appended in wire order.
     */
    public m.b_2<SyncRecord> records = (m.b_2) w.e;
    public int revision;
    public long timestamp;

    public static final RecordBatch defaultInstance = new RecordBatch();
    public static volatile v<RecordBatch> parser;

    @Override
    public final int d() {
        int memoized = this.e;
        if (memoized != -1) {
            return memoized;
        }

        int fieldsSize = 0;
        Envelope envelope = this.header;
        if (envelope != null) {
            fieldsSize = 0 + d.d.g.h_2.h(1, envelope);
        }
        int kind = this.kind;
        if (kind != 0) {
            fieldsSize += d.d.g.h_2.d(2, kind);
        }
        // Each record adds its own amount from h_2.h under field 3, so the total grows with the
        // list length.
        for (int index = 0; index < ((w) this.records).size(); index++) {
            t record = (t) ((w) this.records).get(index);
            fieldsSize += d.d.g.h_2.h(3, record);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            fieldsSize += d.d.g.h_2.f(4, timestamp);
        }
        // Blob amounts are summed without tags. Tag 42 (5 << 3 | 2) is below 128, so it takes one
        // varint byte and is added once per blob below; for example, three blobs add 3.
        int blobsSize = 0;
        for (int index = 0; index < ((w) this.blobs).size(); index++) {
            d.d.g.f_2 blob = (d.d.g.f_2) ((w) this.blobs).get(index);
            blobsSize += d.d.g.h_2.b(blob);
        }
        // one tag byte per blob
        int size = fieldsSize + blobsSize + (1 * ((w) this.blobs).size());
        long expiry = this.expiry;
        if (expiry != 0) {
            size += d.d.g.h_2.f(8, expiry);
        }
        int revision = this.revision;
        if (revision != 0) {
            size += d.d.g.h_2.c(9, revision);
        }
        // Stored only after every field is counted, so a later call returns it without walking
        // either list again.
        this.e = size;
        return size;
    }

    @Override
    public final void g(d.d.g.h_2 output) throws IOException {
        Envelope envelope = this.header;
        if (envelope != null) {
            output.B(1, envelope);
        }
        int kind = this.kind;
        if (kind != 0) {
            output.z(2, kind);
        }
        // Records are written one by one under field 3 in list order, matching the order in which
        // d counted them.
        for (int index = 0; index < ((w) this.records).size(); index++) {
            output.B(3, (t) ((w) this.records).get(index));
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            output.H(4, timestamp);
        }
        // Blobs go out as field 5, after the timestamp and before the expiry, keeping d's order.
        for (int index = 0; index < ((w) this.blobs).size(); index++) {
            output.t(5, (d.d.g.f_2) ((w) this.blobs).get(index));
        }
        long expiry = this.expiry;
        if (expiry != 0) {
            output.H(8, expiry);
        }
        int revision = this.revision;
        if (revision != 0) {
            output.z(9, revision);
        }
    }

    public static final class RecordBatchBuilder extends l.b_2<RecordBatch, RecordBatchBuilder> implements u {
        public RecordBatchBuilder() {
            super(RecordBatch.defaultInstance);
        }

        public RecordBatchBuilder(byte b) {
            super(RecordBatch.defaultInstance);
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
                RecordBatch recordBatch = (RecordBatch) arg1;
                this.timestamp = visitor.i(this.timestamp != 0, this.timestamp, recordBatch.timestamp != 0, recordBatch.timestamp);
                this.expiry = visitor.i(this.expiry != 0, this.expiry, recordBatch.expiry != 0, recordBatch.expiry);
                this.header = visitor.f(this.header, recordBatch.header);
                this.kind = visitor.l(this.kind != 0, this.kind, recordBatch.kind != 0, recordBatch.kind);
                // Both lists are combined through b, and the visitor decides how the other batch's
                // records and blobs join these.
                this.records = visitor.b(this.records, recordBatch.records);
                this.blobs = visitor.b(this.blobs, recordBatch.blobs);
                this.revision = visitor.l(this.revision != 0, this.revision, recordBatch.revision != 0, recordBatch.revision);
                // flags is only combined for the visitor l.h_2.a; any other visitor leaves
                // this.flags as it was.
                if (visitor == l.h_2.a) {
                    this.flags |= recordBatch.flags;
                }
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
                            // Tags follow field << 3 | wire type: 10 header, 16 kind, 26 records,
                            // 32 timestamp, 42 blobs, 64 expiry, 72 revision.
                            if (tag == 10) {
                                Envelope.EnvelopeBuilder envelopeBuilder = null;
                                if (this.header != null) {
                                    envelopeBuilder = this.header.f();
                                }
                                this.header = input.e(Envelope.DEFAULT_INSTANCE.m(), extensionRegistry);
                                if (envelopeBuilder != null) {
                                    Envelope envelope = this.header;
                                    envelopeBuilder.k(envelope);
                                    this.header = envelopeBuilder.i();
                                }
                            } else if (tag == 16) {
                                this.kind = input.j();
                            } else if (tag == 26) {
                                // A list whose c flag is false, such as one cleared by case 3, is
                                // replaced by the result of l.q before the add.
                                if (!((d.d.g.c_2) this.records).c) {
                                    this.records = l.q(this.records);
                                }
                                ((d.d.g.c_2) this.records).add(input.e(SyncRecord.defaultInstance.m(), extensionRegistry));
                            } else if (tag == 32) {
                                this.timestamp = input.k();
                            } else if (tag != 42) {
                                if (tag != 64) {
                                    if (tag != 72) {
                                        // Any other tag goes to r, and a false result ends the
                                        // loop.
                                        if (!input.r(tag)) {
                                            done = true;
                                        }
                                    } else {
                                        this.revision = input.j();
                                    }
                                } else {
                                    this.expiry = input.k();
                                }
                            } else {
                                if (!((d.d.g.c_2) this.blobs).c) {
                                    this.blobs = l.q(this.blobs);
                                }
                                ((d.d.g.c_2) this.blobs).add(input.d());
                            }
                        } else {
                            done = true;
                        }
                    } catch (n e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new n(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // make the repeated fields immutable
                ((d.d.g.c_2) this.records).c = false;
                ((d.d.g.c_2) this.blobs).c = false;
                // Returns null after clearing the flags; parsing into this object afterwards first
                // replaces both lists through l.q.
                return null;
            case 4:
                return new RecordBatch();
            case 5:
                return new RecordBatchBuilder((byte) 0);
            case 6:
                break;
            case 7:
                // Double-checked locking: the unlocked test avoids the lock once parser exists,
                // and the locked test stops two threads from both building one.
                if (parser == null) {
                    synchronized (RecordBatch.class) {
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
        // Runs once at class initialization, after defaultInstance has been assigned.
        defaultInstance.o();
    }
}
