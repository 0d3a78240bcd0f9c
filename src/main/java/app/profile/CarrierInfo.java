/*
 * Carries a text label and two integer counts, priority and weight, and writes, sizes, merges and
 * reads them through the overridden g, d and i. Write and size skip an empty label or a zero count
 * alike, so both must change together when a field is added.
 */
package app.profile;

import d.d.g.g_2;
import d.d.g.h_2;
import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class CarrierInfo extends l<CarrierInfo, CarrierInfo.Builder>
    implements u {
  public static final CarrierInfo DEFAULT_INSTANCE;
  public static volatile v<CarrierInfo> PARSER;
  public String label_ = "";

  public int priority_;

  public int weight_;

  static
  {
    CarrierInfo instance = new CarrierInfo();
    DEFAULT_INSTANCE = instance;
    instance.o();
  }

  @Override
  public final void g(d.d.g.h_2 output)
    throws IOException
  {
    // An empty label or a zero count is left out, so reading the output back leaves that field at
    // its initial empty or zero value.
    if (!label_.isEmpty())
      output.D(1, label_);
    int i = priority_;
    if (i != 0)
      output.z(2, i);
    i = weight_;
    if (i != 0)
      output.z(3, i);
  }

  @Override
  public final int d()
  {
    // Any value other than -1 in e is a size already computed and is returned as is; otherwise the
    // sum is built below and stored there.
    int j = e;
    if (j != -1)
      return j;
    j = 0;
    if (!label_.isEmpty())
      j = 0 + d.d.g.h_2.j(1, label_);
    int i = priority_;
    if (i != 0)
      j += d.d.g.h_2.c(2, i);
    i = weight_;
    if (i != 0)
      j += d.d.g.h_2.d(3, i);
    e = j;
    return j;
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
      CarrierInfo other = (CarrierInfo)second;
      // The visitor receives a presence flag (non-empty or non-zero) and the value for both this
      // and other, and its result replaces the field.
      label_ = visitor.d(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
      int i = priority_;
      int j = other.priority_;
      priority_ = visitor.l(i != 0, i, j != 0, j);
      i = weight_;
      j = other.weight_;
      weight_ = visitor.l(i != 0, i, j != 0, j);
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
            // A repeated tag overwrites the earlier value, so the last one read wins; tag 0 ends
            // the loop.
            if (tag == 10)
            {
              label_ = input.n();
            }
            else if (tag == 16)
            {
              priority_ = input.j();
            }
            else if (tag == 24)
            {
              weight_ = input.j();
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
      // Double-checked locking on the volatile PARSER creates it at most once, even when several
      // threads reach this point together.
      if (PARSER == null)
        synchronized (CarrierInfo.class)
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
      return new CarrierInfo();
    case 3:
      return null;
    }
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends l.b_2<CarrierInfo, CarrierInfo.Builder>
      implements u {
    public Builder(byte marker) {
      super(DEFAULT_INSTANCE);
    }
  }
}
