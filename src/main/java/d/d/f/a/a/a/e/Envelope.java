/*
 * Holds a string code (field 1), an optional Header (field 2), a list of Counter items (field 3)
 * and an optional Trailer (field 4), and converts them to and from a tagged stream. Parsing stores
 * the code, merges a repeated header or trailer into the one already present, and appends each
 * item. d() and g() visit the fields in number order, skipping an empty code and null messages.
 * Case 3 of i() flags the item list so a later parse copies it before adding.
 */
package d.d.f.a.a.a.e;

import d.d.c.a.a.a.Trailer;
import d.d.g.l;
import d.d.g.m;
import d.d.g.n;
import d.d.g.t;
import d.d.g.u;
import d.d.g.v;
import d.d.g.w;

import java.io.IOException;

public final class Envelope extends l<Envelope, Envelope.Builder> implements u {
   public static final Envelope DEFAULT_INSTANCE = new Envelope();
   public static volatile v<Envelope> PARSER;
   /**
    * Changed only by the merge in case 1, which ORs in the other side's bits when the visitor is
    * l.h_2.a.
    */
   public int bitField0_;
   public String code_ = "";
   public m.b_2<Counter> items_;
   /**
    * Null until a field-2 message is parsed or merged; a null header is neither sized nor written.
    */
   public Header header_;
   public Trailer trailer_;

   static {
      DEFAULT_INSTANCE.o();
   }

   public Envelope() {
      // Shares w.e with every other new instance until parsing adds an item.
      this.items_ = (m.b_2<Counter>) (m.b_2) w.e;
   }

   @Override
   public final Object i(l.i_2 method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1:
         l.j_2 visitor = (l.j_2) arg0;
         Envelope other = (Envelope) arg1;
         this.code_ = visitor.d(this.code_.isEmpty() ^ true, this.code_, other.code_.isEmpty() ^ true, other.code_);
         // Messages and the list are passed to the visitor without presence flags; each result
         // replaces the field.
         this.header_ = visitor.f(this.header_, other.header_);
         this.items_ = visitor.b(this.items_, other.items_);
         this.trailer_ = visitor.f(this.trailer_, other.trailer_);
         if (visitor == l.h_2.a) {
            this.bitField0_ |= other.bitField0_;
         }

         return this;
      case 2:
         d.d.g.g_2 input = (d.d.g.g_2) arg0;
         d.d.g.j_2 registry = (d.d.g.j_2) arg1;
         boolean done = false;

         while (!done) {
            try {
               // A tag is the field number times eight plus the wire type: 10, 18, 26 and 34 are
               // fields 1 to 4, all length-delimited.
               int tag = input.o();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.code_ = input.n();
               } else if (tag == 18) {
                  // merge into an already present header
                  Header.Builder headerBuilder = null;
                  if (this.header_ != null) {
                     // This runs only on a second field-2 message: the earlier header's f()
                     // builder takes k() of the new one, and i() gives the stored result. On the
                     // first occurrence, the parsed header is kept as is.
                     headerBuilder = this.header_.f();
                  }

                  Header header = this.header_ = input.e(Header.DEFAULT_INSTANCE.m(), registry);
                  if (headerBuilder != null) {
                     headerBuilder.k(header);
                     this.header_ = headerBuilder.i();
                  }
               } else if (tag == 26) {
                  // copy the shared immutable list before the first add
                  if (!((d.d.g.c_2) this.items_).c) {
                     this.items_ = l.q(this.items_);
                  }

                  m.b_2<Counter> items = this.items_;
                  Counter item = input.e(Counter.DEFAULT_INSTANCE.m(), registry);
                  items.add(item);
               } else if (tag == 34) {
                  // merge into an already present trailer
                  Trailer.Builder trailerBuilder = null;
                  if (this.trailer_ != null) {
                     trailerBuilder = this.trailer_.f();
                  }

                  Trailer trailer = this.trailer_ = input.e(Trailer.DEFAULT_INSTANCE.m(), registry);
                  if (trailerBuilder != null) {
                     trailerBuilder.k(trailer);
                     this.trailer_ = trailerBuilder.i();
                  }
               } else if (!input.r(tag)) {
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
         ((d.d.g.c_2) this.items_).c = false;
         // As in Batch, this flag makes the next parse into this object copy items before adding.
         return null;
      case 4:
         return new Envelope();
      case 5:
         return new Builder();
      case 6:
         break;
      case 7:
         if (PARSER == null) {
            synchronized (Envelope.class) {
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

   @Override
   public int d() {
      int size = this.e;
      if (size != -1) {
         return size;
      } else {
         int total = 0;
         if (!this.code_.isEmpty()) {
            total = 0 + d.d.g.h_2.j(1, this.code_);
         }

         int withHeader = total;
         if (this.header_ != null) {
            withHeader = total + d.d.g.h_2.h(2, this.header_);
         }

         size = withHeader;

         // Here total serves as the loop index while size carries the sum; afterwards total is
         // reset to size before the trailer term.
         for (total = 0; total < this.items_.size(); ++total) {
            size += d.d.g.h_2.h(3, (t) this.items_.get(total));
         }

         total = size;
         if (this.trailer_ != null) {
            total = size + d.d.g.h_2.h(4, this.trailer_);
         }

         this.e = total;
         return total;
      }
   }

   @Override
   public void g(d.d.g.h_2 output) throws IOException {
      if (!this.code_.isEmpty()) {
         output.D(1, this.code_);
      }

      if (this.header_ != null) {
         // The output order 1, 2, 3, 4 matches the terms counted in d(), and each item is written
         // as its own field-3 entry.
         output.B(2, this.header_);
      }

      for (int index = 0; index < this.items_.size(); ++index) {
         output.B(3, (t) this.items_.get(index));
      }

      if (this.trailer_ != null) {
         output.B(4, this.trailer_);
      }

   }

   public static final class Builder extends l.b_2<Envelope, Envelope.Builder> implements u {
      public Builder() {
         super(Envelope.DEFAULT_INSTANCE);
      }
   }
}
