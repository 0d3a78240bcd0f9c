/*
 * Holds a list of Counter entries under field 1 and converts it to and from a tagged stream.
 * Parsing appends one Counter per tag 10, and sizing and writing walk the list in order. Case 3 of
 * i() flags the list so that the next parse copies it before adding.
 */
package d.d.f.a.a.a.e;

import d.d.g.l;
import d.d.g.m;
import d.d.g.n;
import d.d.g.t;
import d.d.g.u;
import d.d.g.v;
import d.d.g.w;

import java.io.IOException;

public final class Batch extends l<Batch, Batch.Builder> implements u {
   public static final Batch DEFAULT_INSTANCE = new Batch();
   public static volatile v<Batch> PARSER;
   public m.b_2<Counter> entries_;

   static {
      DEFAULT_INSTANCE.o();
   }

   public Batch() {
      // All new instances hold the same w.e object, so any code path that adds entries must
      // replace it with a copy first, as case 2 does.
      this.entries_ = (m.b_2<Counter>) (m.b_2) w.e;
   }

   @Override
   public final Object i(l.i_2 method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1:
         // The visitor receives both lists, and its result replaces this one.
         this.entries_ = ((l.j_2) arg0).b(this.entries_, ((Batch) arg1).entries_);
         return this;
      case 2:
         d.d.g.g_2 input = (d.d.g.g_2) arg0;
         d.d.g.j_2 registry = (d.d.g.j_2) arg1;
         boolean done = false;

         while (!done) {
            try {
               int tag = input.o();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  // copy the shared immutable list before the first add
                  if (!((d.d.g.c_2) this.entries_).c) {
                     this.entries_ = l.q(this.entries_);
                  }

                  m.b_2<Counter> entries = this.entries_;
                  // Each tag 10 (field 1, wire type 2) parses one Counter through its default
                  // instance's m() with the same registry, so entries keep wire order and
                  // duplicates are kept.
                  Counter entry = input.e(Counter.DEFAULT_INSTANCE.m(), registry);
                  entries.add(entry);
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
         ((d.d.g.c_2) this.entries_).c = false;
         // Clearing c above means a later parse into this object copies the list before adding, as
         // the check in case 2 shows.
         return null;
      case 4:
         return new Batch();
      case 5:
         return new Builder();
      case 6:
         break;
      case 7:
         if (PARSER == null) {
            synchronized (Batch.class) {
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
         size = 0;

         for (int index = 0; index < this.entries_.size(); ++index) {
            // Each entry adds its own field-1 term; an empty list gives 0, which is cached in e
            // like any other size.
            size += d.d.g.h_2.h(1, (t) this.entries_.get(index));
         }

         this.e = size;
         return size;
      }
   }

   @Override
   public void g(d.d.g.h_2 output) throws IOException {
      for (int index = 0; index < this.entries_.size(); ++index) {
         output.B(1, (t) this.entries_.get(index));
      }

   }

   public static final class Builder extends l.b_2<Batch, Batch.Builder> implements u {
      public Builder() {
         super(Batch.DEFAULT_INSTANCE);
      }
   }
}
