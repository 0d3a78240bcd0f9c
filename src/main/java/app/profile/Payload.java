/*
 * Holds a repeated list of CarrierInfo entries and a long timestamp. Writing emits each entry in
 * list order under number 1, then the timestamp under number 2 when it is non-zero. The size sums
 * the same parts and caches the total in e. Reading appends one CarrierInfo for each tag 10,
 * parsed with the registry passed as second, and sets the timestamp on tag 16. Ordinal 3 clears
 * the list's c flag, which the read path checks before appending.
 */
package app.profile;

import d.d.g.c_2;
import d.d.g.g_2;
import d.d.g.h_2;
import d.d.g.j_2;
import d.d.g.l;
import d.d.g.m;
import d.d.g.n;
import d.d.g.t;
import d.d.g.u;
import d.d.g.v;
import d.d.g.w;

import java.io.IOException;

public final class Payload extends l<Payload, Payload.Builder>
    implements u {
  public static final Payload DEFAULT_INSTANCE;
  public static volatile v<Payload> PARSER;
  public int bitField0;
  /**
   * Starts as w.e; before the first append, the read path replaces it with l.q(entries_) whenever
   * its c flag is false.
   */
  public m.b_2<CarrierInfo> entries_ = (m.b_2<CarrierInfo>) (m.b_2) w.e;
  public long timestamp_;

  static
  {
    Payload instance = new Payload();
    DEFAULT_INSTANCE = instance;
    instance.o();
  }

  @Override
  public final void g(d.d.g.h_2 output)
    throws IOException
  {
    for (int i = 0; i < ((w)entries_).size(); i++)
      output.B(1, (t)((w)entries_).get(i));
    long l = timestamp_;
    if (l != 0L)
      output.H(2, l);
  }

  @Override
  public final int d()
  {
    int k = e;
    if (k != -1)
      return k;
    int j = 0;
    k = 0;
    // Example: an empty list and a timestamp of 0 give a size of 0, and g writes nothing.
    while (j < ((w)entries_).size())
    {
      k += d.d.g.h_2.h(1, (t)((w)entries_).get(j));
      j++;
    }
    long l = timestamp_;
    int i = k;
    if (l != 0L)
      i = k + d.d.g.h_2.f(2, l);
    e = i;
    return i;
  }

  @Override
  public final Object i(l.i_2 method, Object first, Object second)
  {
    boolean done = false;
    // Cases are the ordinals of the requested operation.
    switch (method.ordinal())
    {
    default:
      throw new UnsupportedOperationException();
    case 0:
      return DEFAULT_INSTANCE;
    case 1:
    {
      l.j_2 visitor = (l.j_2)first;
      Payload other = (Payload)second;
      // The list is merged by visitor.b as a whole, while bitField0 is ORed in only when the
      // visitor is l.h_2.a.
      entries_ = visitor.b(entries_, other.entries_);
      long current = timestamp_;
      long incoming = other.timestamp_;
      timestamp_ = visitor.i(current != 0L, current, incoming != 0L, incoming);
      if (visitor == l.h_2.a)
        bitField0 |= other.bitField0;
      return this;
    }
    case 2:
    {
      g_2 input = (g_2)first;
      d.d.g.j_2 registry = (d.d.g.j_2)second;
      while (!done)
        try
        {
          int tag = input.o();
          if (tag != 0)
          {
            if (tag == 10)
            {
              // Case 3 sets c to false, so after that a read swaps in l.q(entries_) rather than
              // adding to the existing list.
              if (!((d.d.g.c_2)entries_).c)
                entries_ = l.q(entries_);
              CarrierInfo entry = input.e(CarrierInfo.DEFAULT_INSTANCE.m(), registry);
              ((d.d.g.c_2)entries_).add(entry);
            }
            else if (tag == 16)
            {
              // Repeated timestamp tags keep the last value, while repeated entry tags each append
              // one more element.
              timestamp_ = input.k();
            }
            else if (!input.r(tag))
              done = true;
          }
          else
            done = true;
        }
        catch (n ex)
        {
          throw new RuntimeException(ex);
        }
        catch (IOException ex)
        {
          throw new RuntimeException(new n(ex.getMessage()));
        }
      break;
    }
    case 7:
      if (PARSER == null)
        synchronized (Payload.class)
        {
          if (PARSER == null)
            PARSER = new l.c_2<>(DEFAULT_INSTANCE);
        }
      return PARSER;
    case 6:
      break;
    case 5:
      return new Builder((byte) 0);
    case 4:
      return new Payload();
    case 3:
      // Freeze the entry list.
      ((d.d.g.c_2)entries_).c = false;
      return null;
    }
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends l.b_2<Payload, Payload.Builder>
      implements u {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(byte marker) {
      super(DEFAULT_INSTANCE);
    }
  }
}
