/*
 * Holds two integers, type and subtype, with the same write, size, merge and read dispatch as the
 * other message types here, plus the NetworkType enum of named integer codes. Meta's own methods
 * treat type and subtype as raw ints and never refer to NetworkType, so any value passes through
 * unchanged, including one with no matching constant. Zero fields are skipped on write and in the
 * size, and the size is cached in e.
 */
package app.profile;

import d.d.g.g_2;
import d.d.g.h_2;
import d.d.g.l;
import d.d.g.m;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class Meta extends l<Meta, Meta.Builder>
    implements u {
  public static final Meta DEFAULT_INSTANCE;
  public static volatile v<Meta> PARSER;
  public int subtype_;
  public int type_;

  static
  {
    Meta instance = new Meta();
    DEFAULT_INSTANCE = instance;
    instance.o();
  }

  @Override
  public final void g(d.d.g.h_2 output)
    throws IOException
  {
    int i = type_;
    if (i != 0)
      output.z(1, i);
    i = subtype_;
    if (i != 0)
      output.z(2, i);
  }

  @Override
  public final int d()
  {
    int j = e;
    if (j != -1)
      return j;
    // Example: with type_ and subtype_ both 0, neither term is added, the cached size is 0 and g
    // writes nothing.
    j = type_;
    int i = 0;
    if (j != 0)
      i = 0 + d.d.g.h_2.c(1, j);
    j = subtype_;
    if (j != 0)
      i += d.d.g.h_2.c(2, j);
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
      Meta other = (Meta)second;
      int i = type_;
      int j = other.type_;
      type_ = visitor.l(i != 0, i, j != 0, j);
      i = subtype_;
      j = other.subtype_;
      subtype_ = visitor.l(i != 0, i, j != 0, j);
      return this;
    }
    case 2:
    {
      g_2 input = (g_2)first;
      while (!done)
        try
        {
          int tag = input.o();
          if (tag != 0)
          {
            // Tag 8 sets type and tag 16 sets subtype; a repeated tag keeps the last value, and
            // tag 0 ends the read.
            if (tag == 8)
            {
              type_ = input.j();
            }
            else if (tag == 16)
            {
              subtype_ = input.j();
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
      // PARSER is created only once, under the class lock, as in the other message types.
      if (PARSER == null)
        synchronized (Meta.class)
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
      return new Meta();
    case 3:
      return null;
    }
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends l.b_2<Meta, Meta.Builder>
      implements u {
    public Builder(byte marker) {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Both constructors start the builder from DEFAULT_INSTANCE.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Codes 0 to 19 run consecutively, COMBINED jumps to 100 and UNRECOGNIZED holds -1; a() returns
   * the stored code.
   */
  public static enum NetworkType
      implements m.a_2
  {
    UNKNOWN_MOBILE_SUBTYPE(0),
    GPRS(1),
    EDGE(2),
    UMTS(3),
    CDMA(4),
    EVDO_0(5),
    EVDO_A(6),
    RTT(7),
    HSDPA(8),
    HSUPA(9),
    HSPA(10),
    IDEN(11),
    EVDO_B(12),
    LTE(13),
    EHRPD(14),
    HSPAP(15),
    GSM(16),
    TD_SCDMA(17),
    IWLAN(18),
    LTE_CA(19),
    COMBINED(100),
    UNRECOGNIZED(-1);

    public final int value;

    private NetworkType(int value)
    {
      this.value = value;
    }

    @Override
    public final int a()
    {
      return value;
    }
  }
}
