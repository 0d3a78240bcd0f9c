/*
 * Holds a string under field 1 and a long count under field 2 and converts them to and from a
 * tagged stream; Batch and Envelope use it as their list element. d() caches the encoded size in
 * e, g() writes only non-default fields, and i() dispatches by ordinal to merge, parse or create
 * instances and the lazily built parser.
 */
package d.d.f.a.a.a.e;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class Counter extends l<Counter, Counter.Builder> implements u {
   public static final Counter DEFAULT_INSTANCE = new Counter();
   public static volatile v<Counter> PARSER;
   public long count_;
   public String value_ = "";

   static {
      DEFAULT_INSTANCE.o();
   }

   @Override
   public int d() {
      // Example: with value_ empty and count_ 0, both terms are skipped, so 0 is cached and g()
      // writes nothing.
      int size = this.e;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.value_.isEmpty()) {
            size = 0 + d.d.g.h_2.j(1, this.value_);
         }

         int total = size;
         if (this.count_ != 0L) {
            total = size + d.d.g.h_2.f(2, this.count_);
         }

         this.e = total;
         return total;
      }
   }

   @Override
   public void g(d.d.g.h_2 output) throws IOException {
      if (!this.value_.isEmpty()) {
         output.D(1, this.value_);
      }

      if (this.count_ != 0L) {
         output.H(2, this.count_);
      }

   }

   @Override
   public final Object i(l.i_2 method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1:
         l.j_2 visitor = (l.j_2) arg0;
         Counter other = (Counter) arg1;
         // Presence is non-empty for value_ and non-zero for count_; the visitor's return value
         // replaces each field.
         this.value_ = visitor.d(this.value_.isEmpty() ^ true, this.value_, other.value_.isEmpty() ^ true, other.value_);
         this.count_ = visitor.i(this.count_ != 0L, this.count_, other.count_ != 0L, other.count_);
         return this;
      case 2:
         d.d.g.g_2 input = (d.d.g.g_2) arg0;
         d.d.g.j_2 registry = (d.d.g.j_2) arg1;
         boolean done = false;

         while (!done) {
            try {
               // Tag 10 is field 1 as a length-delimited string and 16 is field 2 as a varint
               // (field times eight plus wire type); a second occurrence overwrites the first.
               int tag = input.o();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.value_ = input.n();
               } else if (tag == 16) {
                  this.count_ = input.k();
               } else if (!input.r(tag)) {
                  done = true;
               }
            } catch (n e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new n(e.getMessage()));
            }
         }
         // Parsing falls out of the switch and returns DEFAULT_INSTANCE, not this; the parsed
         // values stay in this object.
         break;
      case 3:
         return null;
      case 4:
         return new Counter();
      case 5:
         return new Builder();
      case 6:
         break;
      case 7:
         // Double-checked: the unsynchronized test skips the lock once PARSER is set, and the
         // inner test stops two threads from each creating one.
         if (PARSER == null) {
            synchronized (Counter.class) {
               if (PARSER == null) {
                  PARSER = new l.c_2<>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   public static final class Builder extends l.b_2<Counter, Counter.Builder> implements u {
      public Builder() {
         super(Counter.DEFAULT_INSTANCE);
      }
   }
}
