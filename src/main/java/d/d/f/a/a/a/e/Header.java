/*
 * Holds three strings under fields 1, 2 and 3 and converts them to and from a tagged stream;
 * Envelope embeds it as field 2. d() sizes the non-empty strings and caches the total in e, g()
 * writes the same strings in field order, and i() dispatches by ordinal to return the default,
 * merge, parse, or create instances, builders and the lazily built parser.
 */
package d.d.f.a.a.a.e;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class Header extends l<Header, Header.Builder> implements u {
   /**
    * Default with all three strings empty; the static block calls o() on it, and Envelope parses
    * field 2 through its m().
    */
   public static final Header DEFAULT_INSTANCE = new Header();
   public static volatile v<Header> PARSER;
   public String subtitle_ = "";
   public String summary_ = "";
   public String title_ = "";

   static {
      DEFAULT_INSTANCE.o();
   }

   @Override
   public int d() {
      // A cached size other than -1 is returned as is, so a string set after the first call
      // changes g()'s output but not this result.
      int size = this.e;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.title_.isEmpty()) {
            size = 0 + d.d.g.h_2.j(1, this.title_);
         }

         int total = size;
         if (!this.subtitle_.isEmpty()) {
            total = size + d.d.g.h_2.j(2, this.subtitle_);
         }

         size = total;
         if (!this.summary_.isEmpty()) {
            size = total + d.d.g.h_2.j(3, this.summary_);
         }

         this.e = size;
         return size;
      }
   }

   @Override
   public void g(d.d.g.h_2 output) throws IOException {
      if (!this.title_.isEmpty()) {
         output.D(1, this.title_);
      }

      if (!this.subtitle_.isEmpty()) {
         output.D(2, this.subtitle_);
      }

      if (!this.summary_.isEmpty()) {
         output.D(3, this.summary_);
      }

   }

   @Override
   public final Object i(l.i_2 method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1:
         l.j_2 visitor = (l.j_2) arg0;
         Header other = (Header) arg1;
         // Presence for each string is non-empty on each side; the visitor's return value replaces
         // the field.
         this.title_ = visitor.d(this.title_.isEmpty() ^ true, this.title_, other.title_.isEmpty() ^ true, other.title_);
         this.subtitle_ = visitor.d(this.subtitle_.isEmpty() ^ true, this.subtitle_, other.subtitle_.isEmpty() ^ true, other.subtitle_);
         this.summary_ = visitor.d(this.summary_.isEmpty() ^ true, this.summary_, other.summary_.isEmpty() ^ true, other.summary_);
         return this;
      case 2:
         d.d.g.g_2 input = (d.d.g.g_2) arg0;
         d.d.g.j_2 registry = (d.d.g.j_2) arg1;
         boolean done = false;

         while (!done) {
            try {
               // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited strings; an unknown
               // tag goes to r(), and the loop ends when r() returns false.
               int tag = input.o();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.title_ = input.n();
               } else if (tag == 18) {
                  this.subtitle_ = input.n();
               } else if (tag == 26) {
                  this.summary_ = input.n();
               } else if (!input.r(tag)) {
                  done = true;
               }
            } catch (n e) {
               // An n is wrapped as is, while an IOException has its message moved into a new n
               // first, so callers see one wrapper shape.
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new n(e.getMessage()));
            }
         }
         break;
      case 3:
         return null;
      case 4:
         return new Header();
      case 5:
         return new Builder();
      case 6:
         break;
      case 7:
         if (PARSER == null) {
            synchronized (Header.class) {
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

   public static final class Builder extends l.b_2<Header, Header.Builder> implements u {
      public Builder() {
         super(Header.DEFAULT_INSTANCE);
      }
   }
}
