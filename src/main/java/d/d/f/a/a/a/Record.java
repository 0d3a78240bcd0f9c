/*
 * Holds three strings (fields 1, 2 and 5) and two longs (fields 3 and 4) and converts them to and
 * from a tagged binary stream. d() sizes the encoding, g() writes each field that differs from its
 * default in field-number order, and i() dispatches on an operation ordinal to merge, parse or
 * create instances, builders and the shared parser. Empty strings and zero longs are never
 * written, so they read back as defaults.
 */
package d.d.f.a.a.a;

import d.d.g.l;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;

import java.io.IOException;

public final class Record extends l<Record, Record.Builder> implements u {
   public static final Record DEFAULT_INSTANCE = new Record();
   /**
    * Built lazily in case 7 of i(); volatile so the double-checked lock there publishes it fully
    * built.
    */
   public static volatile v<Record> PARSER;
   public long endTime_;
   public String label_ = "";
   public String name_ = "";
   public String note_ = "";
   public long startTime_;

   static {
      DEFAULT_INSTANCE.o();
   }

   @Override
   public int d() {
      // A value other than -1 in e is a size stored by an earlier call, so fields changed after
      // that call are not reflected in the result.
      int size = this.e;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Each test mirrors one in g(); both methods must skip the same fields or the size will
         // not match the bytes written. Example: with only startTime_ = 5 set, just the field-3
         // term is added.
         if (!this.name_.isEmpty()) {
            size = 0 + d.d.g.h_2.j(1, this.name_);
         }

         int total = size;
         if (!this.label_.isEmpty()) {
            total = size + d.d.g.h_2.j(2, this.label_);
         }

         size = total;
         if (this.startTime_ != 0L) {
            size = total + d.d.g.h_2.f(3, this.startTime_);
         }

         total = size;
         if (this.endTime_ != 0L) {
            total = size + d.d.g.h_2.f(4, this.endTime_);
         }

         size = total;
         if (!this.note_.isEmpty()) {
            size = total + d.d.g.h_2.j(5, this.note_);
         }

         this.e = size;
         return size;
      }
   }

   @Override
   public void g(d.d.g.h_2 output) throws IOException {
      if (!this.name_.isEmpty()) {
         output.D(1, this.name_);
      }

      if (!this.label_.isEmpty()) {
         output.D(2, this.label_);
      }

      if (this.startTime_ != 0L) {
         output.H(3, this.startTime_);
      }

      if (this.endTime_ != 0L) {
         output.H(4, this.endTime_);
      }

      if (!this.note_.isEmpty()) {
         output.D(5, this.note_);
      }

   }

   @Override
   public final Object i(l.i_2 method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1:
         l.j_2 visitor = (l.j_2) arg0;
         Record other = (Record) arg1;
         // Both sides pass presence flags, non-empty for strings and non-zero for longs, and the
         // visitor's return value replaces the field.
         this.name_ = visitor.d(this.name_.isEmpty() ^ true, this.name_, other.name_.isEmpty() ^ true, other.name_);
         this.label_ = visitor.d(this.label_.isEmpty() ^ true, this.label_, other.label_.isEmpty() ^ true, other.label_);
         this.startTime_ = visitor.i(this.startTime_ != 0L, this.startTime_, other.startTime_ != 0L, other.startTime_);
         this.endTime_ = visitor.i(this.endTime_ != 0L, this.endTime_, other.endTime_ != 0L, other.endTime_);
         this.note_ = visitor.d(this.note_.isEmpty() ^ true, this.note_, other.note_.isEmpty() ^ true, other.note_);
         return this;
      case 2:
         d.d.g.g_2 input = (d.d.g.g_2) arg0;
         d.d.g.j_2 registry = (d.d.g.j_2) arg1;
         boolean done = false;

         while (!done) {
            try {
               // A tag is the field number times eight plus the wire type: 10, 18 and 42 are
               // fields 1, 2 and 5 as length-delimited strings, and 24 and 32 are fields 3 and 4
               // as varints. A repeated field overwrites the earlier value.
               int tag = input.o();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.name_ = input.n();
               } else if (tag == 18) {
                  this.label_ = input.n();
               } else if (tag == 24) {
                  this.startTime_ = input.k();
               } else if (tag == 32) {
                  this.endTime_ = input.k();
               } else if (tag == 42) {
                  this.note_ = input.n();
               } else if (!input.r(tag)) {
                  done = true;
               }
            } catch (n e) {
               // Failures leave as a RuntimeException wrapping an n; an IOException first has its
               // message copied into a new n.
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new n(e.getMessage()));
            }
         }
         break;
      case 3:
         return null;
      case 4:
         return new Record();
      case 5:
         return new Builder();
      case 6:
         break;
      case 7:
         if (PARSER == null) {
            synchronized (Record.class) {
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

   public static final class Builder extends l.b_2<Record, Record.Builder> implements u {
      public Builder() {
         super(Record.DEFAULT_INSTANCE);
      }
   }
}
