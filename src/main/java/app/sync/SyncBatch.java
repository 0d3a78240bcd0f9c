/*
 * Message holding a repeated list of SyncRecord entries plus an optional label, start time, end
 * time and count, each optional field tracked by one bit in presenceBits. d sums the encoded size
 * and caches it, g writes the fields, and i dispatches on its method argument's ordinal to return
 * the default instance, merge, parse, clear the list's c flag, create instances or builders, or
 * lazily build the shared parser. Parse tags follow the protobuf wire format: field number shifted
 * left three bits plus wire type.
 */
package app.sync;

import d.d.g.l;
import d.d.g.m;
import d.d.g.n;
import d.d.g.t;
import d.d.g.u;
import d.d.g.v;
import d.d.g.w;

import java.io.IOException;

public final class SyncBatch extends l<SyncBatch, SyncBatch.Builder>
  implements u
{
  /**
   * Shared empty instance returned by cases 0, 2 and 6 of i, and the prototype for Builder and the
   * parser.
   */
  public static final SyncBatch DEFAULT_INSTANCE;
  /**
   * Volatile so the double-checked creation in case 7 hands other threads a fully built parser.
   */
  public static volatile v<SyncBatch> parser;
  public int count_;
  public long endTime_;
  public m.b_2<SyncRecord> items_ = (m.b_2<SyncRecord>) (m.b_2) w.e;
  public String label_ = "";
  /**
   * Bit 0x1 is label_, 0x2 startTime_, 0x4 endTime_, 0x8 count_; items_ has no bit. Example: label
   * and count set gives 0x9.
   */
  public int presenceBits;
  public long startTime_;
  
  static
  {
    SyncBatch localSyncBatch = new SyncBatch();
    DEFAULT_INSTANCE = localSyncBatch;
    localSyncBatch.o();
  }
  
  @Override
  public int d()
  {
    // A value other than -1 in e is the size stored by an earlier call; the sum below is stored
    // there, so later calls return it without recomputing.
    int j = this.e;
    if (j != -1) {
      return j;
    }
    j = 0;
    int i = 0;
    // Every list element adds a term, then each optional field adds one only when its presence bit
    // is set, matching exactly what g writes.
    while (i < ((w)items_).size())
    {
      j += d.d.g.h_2.h(1, (t)((w)items_).get(i));
      i += 1;
    }
    i = j;
    if ((presenceBits & 0x1) == 1) {
      i = j + d.d.g.h_2.j(2, label_);
    }
    j = i;
    if ((presenceBits & 0x2) == 2) {
      j = i + d.d.g.h_2.f(3, startTime_);
    }
    i = j;
    if ((presenceBits & 0x4) == 4) {
      i = j + d.d.g.h_2.f(4, endTime_);
    }
    j = i;
    if ((presenceBits & 0x8) == 8) {
      j = i + d.d.g.h_2.d(5, count_);
    }
    int i2 = j + d_4.a();
    this.e = i2;
    return i2;
  }
  
  @Override
  public void g(d.d.g.h_2 output)
    throws IOException
  {
    int i = 0;
    // Fields go out in field-number order: list entries as field 1, then fields 2 to 5 only when
    // their bits are set.
    while (i < ((w)items_).size())
    {
      output.B(1, (t)((w)items_).get(i));
      i += 1;
    }
    if ((presenceBits & 0x1) == 1) {
      output.D(2, label_);
    }
    if ((presenceBits & 0x2) == 2) {
      output.H(3, startTime_);
    }
    if ((presenceBits & 0x4) == 4) {
      output.H(4, endTime_);
    }
    if ((presenceBits & 0x8) == 8) {
      output.z(5, count_);
    }
    d_4.d(output);
  }
  
  @Override
  public final Object i(l.i_2 method, Object first, Object second)
  {
    boolean done = false;
    switch (method.ordinal())
    {
    case 0: 
      return DEFAULT_INSTANCE;
    case 1: 
    {
      // merge the fields of another message into this one
      l.j_2 visitor = (l.j_2)first;
      SyncBatch other = (SyncBatch)second;
      items_ = visitor.b(items_, other.items_);
      label_ = visitor.d((presenceBits & 0x1) == 1, label_, (other.presenceBits & 0x1) == 1, other.label_);
      startTime_ = visitor.i((presenceBits & 0x2) == 2, startTime_, (other.presenceBits & 0x2) == 2, other.startTime_);
      endTime_ = visitor.i((presenceBits & 0x4) == 4, endTime_, (other.presenceBits & 0x4) == 4, other.endTime_);
      count_ = visitor.l((presenceBits & 0x8) == 8, count_, (other.presenceBits & 0x8) == 8, other.count_);
      // Presence bits are ORed in only for the l.h_2.a visitor; with any other visitor this
      // object's bits stay as they were.
      if (visitor == l.h_2.a) {
        presenceBits |= other.presenceBits;
      }
      return this;
    }
    case 2: 
    {
      // read tagged fields from the input until the end tag
      d.d.g.g_2 input = (d.d.g.g_2)first;
      d.d.g.j_2 registry = (d.d.g.j_2)second;
      while (!done)
      {
        try
        {
          int tag = input.o();
          // Tag 0 marks the end of input and stops the loop.
          if (tag != 0)
          {
            // 10 is field 1 with wire type 2 (1<<3|2), a length-delimited SyncRecord appended to
            // the list.
            if (tag == 10)
            {
              m.b_2<SyncRecord> current = items_;
              // When the list's c flag is false it is replaced by l.q(current) before adding, so a
              // list whose flag case 3 cleared is never appended to directly.
              if (!((d.d.g.c_2)current).c) {
                items_ = l.q(current);
              }
              SyncRecord record = input.e(SyncRecord.DEFAULT_INSTANCE.m(), registry);
              ((d.d.g.c_2)items_).add(record);
              continue;
            }
            // 18, 24, 32 and 40 are fields 2 to 5; each sets its presence bit and overwrites the
            // value, so a field seen twice keeps the last one.
            if (tag == 18)
            {
              String s = input.m();
              presenceBits |= 1;
              label_ = s;
              continue;
            }
            if (tag == 24)
            {
              presenceBits |= 2;
              startTime_ = input.k();
              continue;
            }
            if (tag == 32)
            {
              presenceBits |= 4;
              endTime_ = input.k();
              continue;
            }
            if (tag == 40)
            {
              presenceBits |= 8;
              count_ = input.j();
              continue;
            }
            // Any other tag goes to s; when s returns false the loop ends as it does for tag 0.
            if (s(tag, input)) {
              continue;
            }
          }
          done = true;
        }
        catch (n invalidException)
        {
          throw new RuntimeException(invalidException);
        }
        catch (IOException ioException)
        {
          // Both failure kinds leave i as unchecked RuntimeExceptions, the I/O one first wrapped
          // in n.
          throw new RuntimeException(new n(ioException.getMessage()));
        }
      }
      break;
    }
    // Clears the list's c flag, so a later parse swaps in the list from l.q before adding to it.
    case 3: 
      ((d.d.g.c_2)items_).c = false;
      return null;
    case 4: 
      return new SyncBatch();
    case 5: 
      return new Builder();
    case 6: 
      break;
    case 7: 
      // The second null check inside the lock keeps two threads from each creating a parser.
      if (parser == null) {
        synchronized (SyncBatch.class)
        {
          if (parser == null) {
            parser = new l.c_2<>(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    default: 
      // Ordinals above 7 are rejected.
      throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Starts from DEFAULT_INSTANCE and adds no members of its own.
   */
  public static final class Builder
    extends l.b_2<SyncBatch, SyncBatch.Builder>
    implements u
  {
    public Builder()
    {
      super(SyncBatch.DEFAULT_INSTANCE);
    }
  }
}
