/*
 * A message type with no fields of its own. Its size method returns 0 and its write method emits
 * nothing. Parsing reads tags until the input ends and returns the shared default instance. The
 * parser is created lazily and shared.
 */
package d.d.c.a.a.a;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

/**
 * The envelope's trailer: a message with no fields of its own; fields it does not know are skipped.
 */
public final class Trailer extends l<Trailer, Trailer.Builder> implements u {
   public static final Trailer DEFAULT_INSTANCE = new Trailer();
   public static volatile v<Trailer> PARSER;

   static {
      DEFAULT_INSTANCE.o();
   }

   @Override
   public int d() {
      e = 0;
      return 0;
   }

   @Override
   public void g(d.d.g.h_2 output) throws IOException {
   }

   @Override
   public final Object i(l.i_2 method, Object arg0, Object arg1) {
      // Dispatches on the ordinal of the operation. Case 0 and the cases that break (2 and 6)
      // return DEFAULT_INSTANCE, 1 returns this, 3 null, 4 a new Trailer, 5 a new Builder and 7
      // the parser; any other ordinal throws.
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1:
         return this;
      case 2:
         d.d.g.g_2 input = (d.d.g.g_2) arg0;
         boolean done = false;
         while (!done) {
            try {
               int tag = input.o();
               // The loop stops at tag 0 or when the call on the tag returns false; any other tag
               // goes on to the next read.
               if (tag == 0 || !input.r(tag)) {
                  done = true;
               }
            } catch (n e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new n(e.getMessage()));
            }
         }
         break;
      case 3:
         return null;
      case 4:
         return new Trailer();
      case 5:
         return new Builder();
      case 6:
         break;
      case 7:
         // PARSER is volatile, so double-checked locking publishes it fully built, and the lock
         // makes only one parser get created.
         if (PARSER == null) {
            synchronized (Trailer.class) {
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

   public static final class Builder extends l.b_2<Trailer, Trailer.Builder> implements u {
      public Builder() {
         super(Trailer.DEFAULT_INSTANCE);
      }
   }
}
