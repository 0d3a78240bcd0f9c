/*
 * Message with an optional title, subtitle, timestamp, float score and double ratio, each tracked
 * by one bit in presenceBits and none repeated. d sums and caches the encoded size, g writes the
 * present fields in field-number order, and i dispatches on its method's ordinal to return the
 * default instance, merge, parse, or create instances, builders or the lazily built shared parser.
 * The float and double travel as their raw IEEE 754 bit patterns.
 */
package app.sync;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class SyncRecord extends l<SyncRecord, SyncRecord.Builder>
  implements u
{
  public static final SyncRecord DEFAULT_INSTANCE;
  /**
   * Volatile so the double-checked creation in case 7 hands other threads a fully built parser.
   */
  public static volatile v<SyncRecord> parser;
  public double ratio_;
  public float score_;
  /**
   * Bit 0x1 is title_, 0x2 subtitle_, 0x4 timestamp_, 0x8 score_, 0x10 ratio_. Example: only
   * timestamp and ratio set gives 0x14.
   */
  public int presenceBits;
  public long timestamp_;
  public String title_ = "";
  public String subtitle_ = "";
  
  static
  {
    SyncRecord localSyncRecord = new SyncRecord();
    DEFAULT_INSTANCE = localSyncRecord;
    localSyncRecord.o();
  }
  
  @Override
  public int d()
  {
    // A value other than -1 in e is the size stored by an earlier call; otherwise the sum is
    // computed and stored there for reuse.
    int j = e;
    if (j != -1) {
      return j;
    }
    j = 0;
    int i = j;
    if ((presenceBits & 0x1) == 1) {
      i = 0 + d.d.g.h_2.j(1, title_);
    }
    j = i;
    if ((presenceBits & 0x2) == 2) {
      j = i + d.d.g.h_2.j(2, subtitle_);
    }
    i = j;
    if ((presenceBits & 0x4) == 4) {
      i = j + d.d.g.h_2.f(3, timestamp_);
    }
    j = i;
    if ((presenceBits & 0x8) == 8) {
      // Fixed-width fields: the float adds 4 bytes and the double below adds 8 to their field's
      // term, whatever the value.
      j = i + (d.d.g.h_2.l(4) + 4);
    }
    i = j;
    if ((presenceBits & 0x10) == 16) {
      i = j + (d.d.g.h_2.l(5) + 8);
    }
    j = i + d_4.a();
    e = j;
    return j;
  }
  
  @Override
  public void g(d.d.g.h_2 output)
    throws IOException
  {
    if ((presenceBits & 0x1) == 1) {
      output.D(1, title_);
    }
    if ((presenceBits & 0x2) == 2) {
      output.D(2, subtitle_);
    }
    if ((presenceBits & 0x4) == 4) {
      output.H(3, timestamp_);
    }
    float f;
    if ((presenceBits & 0x8) == 8)
    {
      f = score_;
      // floatToRawIntBits keeps the exact bit pattern, NaN payloads included, so intBitsToFloat in
      // parsing restores the same float; the double below works the same way.
      output.v(4, Float.floatToRawIntBits(f));
    }
    if ((presenceBits & 0x10) == 16)
    {
      double d = ratio_;
      output.x(5, Double.doubleToRawLongBits(d));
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
      SyncRecord other = (SyncRecord)second;
      title_ = visitor.d((presenceBits & 0x1) == 1, title_, (other.presenceBits & 0x1) == 1, other.title_);
      subtitle_ = visitor.d((presenceBits & 0x2) == 2, subtitle_, (other.presenceBits & 0x2) == 2, other.subtitle_);
      timestamp_ = visitor.i((presenceBits & 0x4) == 4, timestamp_, (other.presenceBits & 0x4) == 4, other.timestamp_);
      score_ = visitor.h((presenceBits & 0x8) == 8, score_, (other.presenceBits & 0x8) == 8, other.score_);
      ratio_ = visitor.j((presenceBits & 0x10) == 16, ratio_, (other.presenceBits & 0x10) == 16, other.ratio_);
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
            // 10 and 18 are fields 1 and 2 as length-delimited strings; 24 below is field 3 with
            // wire type 0.
            if (tag == 10)
            {
              String s = input.m();
              presenceBits |= 1;
              title_ = s;
              continue;
            }
            if (tag == 18)
            {
              String s = input.m();
              presenceBits |= 2;
              subtitle_ = s;
              continue;
            }
            if (tag == 24)
            {
              presenceBits |= 4;
              timestamp_ = input.k();
              continue;
            }
            // 37 is field 4 with wire type 5 (4<<3|5), 32 fixed bits; 41 below is field 5 with
            // wire type 1, 64 fixed bits.
            if (tag == 37)
            {
              presenceBits |= 8;
              score_ = Float.intBitsToFloat(input.h());
              continue;
            }
            if (tag == 41)
            {
              presenceBits |= 16;
              ratio_ = Double.longBitsToDouble(input.i());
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
    // No list field here, so this case only returns null.
    case 3: 
      return null;
    case 4: 
      return new SyncRecord();
    case 5: 
      return new Builder();
    case 6: 
      break;
    case 7: 
      // The second null check inside the lock keeps two threads from each creating a parser.
      if (parser == null) {
        synchronized (SyncRecord.class)
        {
          if (parser == null) {
            parser = new l.c_2<>(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    default: 
      throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Starts from DEFAULT_INSTANCE and adds no members of its own.
   */
  public static final class Builder
    extends l.b_2<SyncRecord, SyncRecord.Builder>
    implements u
  {
    public Builder()
    {
      super(SyncRecord.DEFAULT_INSTANCE);
    }
  }
}
