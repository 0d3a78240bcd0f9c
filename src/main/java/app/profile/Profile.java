/*
 * Defines a message with one integer count, sixteen string fields and a repeated list of string
 * tags. The i method dispatches on the method's ordinal to create instances and builders, merge
 * another Profile field by field through a visitor, read fields from a stream, clear a flag on the
 * tags list, or build the shared parser. The g and d methods walk the fields under the same
 * emptiness checks, so the size that d caches in e matches what g writes. Empty strings and a zero
 * count are treated as unset throughout.
 */
package app.profile;

import d.d.g.l;
import d.d.g.m;
import d.d.g.n;
import d.d.g.u;
import d.d.g.v;
import d.d.g.w;

import java.io.IOException;

public final class Profile extends l<Profile, Profile.ProfileBuilder> implements u {
    /**
     * bitField is touched only in the visit case, where other's bits are ORed in when the visitor
     * is l.h_2.a.
     */
    public int bitField;
    public int count_;
    public static final Profile DEFAULT_INSTANCE = new Profile();
    /**
     * Every string starts empty, and empty means unset: g and d skip it, and the visit passes
     * false as its presence flag.
     */
    public String alias_ = "";
    public String email_ = "";
    public String nickname_ = "";
    public String location_ = "";
    public String bio_ = "";
    public String website_ = "";
    public String company_ = "";
    public String avatarUrl_ = "";
    public String phone_ = "";
    public String fax_ = "";
    public String address_ = "";
    public String zipCode_ = "";
    public String region_ = "";
    public String countryCode_ = "";
    public String timezone_ = "";
    public String locale_ = "";
    /**
     * tags_ is the only list field; parsing appends one entry per tag 250, so duplicates are kept
     * in the order read.
     */
    public m.b_2<String> tags_ = (m.b_2<String>) (m.b_2) w.e;
    public static volatile v<Profile> PARSER;

    public static final class ProfileBuilder extends l.b_2<Profile, ProfileBuilder> implements u {
        public ProfileBuilder(byte b) {
            this();
        }

        public ProfileBuilder() {
            super(Profile.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.o();
    }

    @Override
    public final Object i(l.i_2 method, Object arg0, Object arg1) {
        boolean done = false;
        // cases are the ordinals of the library's method enum
        switch (method.ordinal()) {
            case 4: // new mutable instance
                return new Profile();
            case 0:
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                ((d.d.g.c_2) this.tags_).c = false;
                return null;
            case 5: // new builder
                return new ProfileBuilder((byte) 0);
            case 1: { // visit: merge the other message's fields
                l.j_2 visitor = (l.j_2) arg0;
                Profile other = (Profile) arg1;
                // done is false here, so both boolean arguments reduce to count_ != 0 on each
                // side.
                this.count_ = visitor.l(this.count_ != 0 ? true : done, this.count_, other.count_ != 0 ? true : done, other.count_);
                // Each string passes its own non-emptiness as its presence flag, so an empty value
                // on either side counts as unset.
                this.alias_ = visitor.d(!this.alias_.isEmpty(), this.alias_, !other.alias_.isEmpty(), other.alias_);
                this.email_ = visitor.d(!this.email_.isEmpty(), this.email_, !other.email_.isEmpty(), other.email_);
                this.nickname_ = visitor.d(!this.nickname_.isEmpty(), this.nickname_, !other.nickname_.isEmpty(), other.nickname_);
                this.location_ = visitor.d(!this.location_.isEmpty(), this.location_, !other.location_.isEmpty(), other.location_);
                this.bio_ = visitor.d(!this.bio_.isEmpty(), this.bio_, !other.bio_.isEmpty(), other.bio_);
                this.website_ = visitor.d(!this.website_.isEmpty(), this.website_, !other.website_.isEmpty(), other.website_);
                this.company_ = visitor.d(!this.company_.isEmpty(), this.company_, !other.company_.isEmpty(), other.company_);
                this.avatarUrl_ = visitor.d(!this.avatarUrl_.isEmpty(), this.avatarUrl_, !other.avatarUrl_.isEmpty(), other.avatarUrl_);
                this.phone_ = visitor.d(!this.phone_.isEmpty(), this.phone_, !other.phone_.isEmpty(), other.phone_);
                this.fax_ = visitor.d(!this.fax_.isEmpty(), this.fax_, !other.fax_.isEmpty(), other.fax_);
                this.address_ = visitor.d(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                this.zipCode_ = visitor.d(!this.zipCode_.isEmpty(), this.zipCode_, !other.zipCode_.isEmpty(), other.zipCode_);
                this.region_ = visitor.d(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.countryCode_ = visitor.d(!this.countryCode_.isEmpty(), this.countryCode_, !other.countryCode_.isEmpty(), other.countryCode_);
                this.timezone_ = visitor.d(!this.timezone_.isEmpty(), this.timezone_, !other.timezone_.isEmpty(), other.timezone_);
                this.locale_ = visitor.d(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                // The list goes through visitor.b as a whole rather than entry by entry.
                this.tags_ = visitor.b(this.tags_, other.tags_);
                // Only for the visitor l.h_2.a does bitField take other's bits; for example, 0b01
                // | 0b10 gives 0b11.
                if (visitor == l.h_2.a) {
                    this.bitField |= other.bitField;
                }
                return this;
            }
            case 2: { // merge from stream
                d.d.g.g_2 input = (d.d.g.g_2) arg0;
                while (!done) {
                    try {
                        int tag = input.o();
                        // Each tag is the field number times 8 plus the wire type: 24 = 3*8+0 is
                        // count_, 34 = 4*8+2 is alias_, and so on up to 138 = 17*8+2 for
                        // countryCode_, matching the numbers g writes.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 24:
                                this.count_ = input.j();
                                break;
                            case 34:
                                this.alias_ = input.n();
                                break;
                            case 42:
                                this.email_ = input.n();
                                break;
                            case 50:
                                this.bio_ = input.n();
                                break;
                            case 58:
                                this.website_ = input.n();
                                break;
                            case 66:
                                this.nickname_ = input.n();
                                break;
                            case 74:
                                this.location_ = input.n();
                                break;
                            case 82:
                                this.company_ = input.n();
                                break;
                            case 90:
                                this.avatarUrl_ = input.n();
                                break;
                            case 98:
                                this.phone_ = input.n();
                                break;
                            case 106:
                                this.fax_ = input.n();
                                break;
                            case 114:
                                this.address_ = input.n();
                                break;
                            case 122:
                                this.zipCode_ = input.n();
                                break;
                            case 130:
                                this.region_ = input.n();
                                break;
                            case 138:
                                this.countryCode_ = input.n();
                                break;
                            // Field numbers jump from 17 to 26: 210 = 26*8+2 is timezone_ and 218
                            // = 27*8+2 is locale_, while any tag in the gap falls to the default
                            // branch.
                            case 210:
                                this.timezone_ = input.n();
                                break;
                            case 218:
                                this.locale_ = input.n();
                                break;
                            case 250:
                                // 250 = 31*8+2, the field number g uses for tags_, and each
                                // occurrence adds one string.
                                String s = input.n();
                                // When the list's c flag is false, as case 3 leaves it, tags_ is
                                // swapped for l.q(tags_) first, so the add always goes to the list
                                // held after the swap.
                                if (!((d.d.g.c_2) this.tags_).c) {
                                    this.tags_ = l.q(this.tags_);
                                }
                                ((d.d.g.c_2) this.tags_).add(s);
                                break;
                            default:
                                // Unmatched tags are passed to input.r; reading goes on while it
                                // returns true and stops when it returns false.
                                if (input.r(tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (n e) {
                        // Both failure paths surface as RuntimeException, and an IOException is
                        // wrapped in n with only its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new n(e2.getMessage()));
                    }
                }
                break;
            }
            case 6:
                break;
            case 7: // parser
                if (PARSER == null) {
                    synchronized (Profile.class) {
                        if (PARSER == null) {
                            PARSER = new l.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after a finished parse and from case 6, so both return the default instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void g(d.d.g.h_2 output) throws IOException {
        // Output follows field numbers 3 to 17, then 26, 27 and 31, so bio_ (field 6) is written
        // before nickname_ (field 8), even though nickname_ is declared first.
        if (this.count_ != 0) {
            output.z(3, this.count_);
        }
        if (!this.alias_.isEmpty()) {
            output.D(4, this.alias_);
        }
        if (!this.email_.isEmpty()) {
            output.D(5, this.email_);
        }
        if (!this.bio_.isEmpty()) {
            output.D(6, this.bio_);
        }
        if (!this.website_.isEmpty()) {
            output.D(7, this.website_);
        }
        if (!this.nickname_.isEmpty()) {
            output.D(8, this.nickname_);
        }
        if (!this.location_.isEmpty()) {
            output.D(9, this.location_);
        }
        if (!this.company_.isEmpty()) {
            output.D(10, this.company_);
        }
        if (!this.avatarUrl_.isEmpty()) {
            output.D(11, this.avatarUrl_);
        }
        if (!this.phone_.isEmpty()) {
            output.D(12, this.phone_);
        }
        if (!this.fax_.isEmpty()) {
            output.D(13, this.fax_);
        }
        if (!this.address_.isEmpty()) {
            output.D(14, this.address_);
        }
        if (!this.zipCode_.isEmpty()) {
            output.D(15, this.zipCode_);
        }
        if (!this.region_.isEmpty()) {
            output.D(16, this.region_);
        }
        if (!this.countryCode_.isEmpty()) {
            output.D(17, this.countryCode_);
        }
        if (!this.timezone_.isEmpty()) {
            output.D(26, this.timezone_);
        }
        if (!this.locale_.isEmpty()) {
            output.D(27, this.locale_);
        }
        // Each list entry is written under field 31 with no emptiness check, so empty tags are
        // written too.
        for (int i = 0; i < this.tags_.size(); i++) {
            output.D(31, this.tags_.get(i));
        }
    }

    @Override
    public final int d() {
        // Any value of e other than -1 is returned as the cached size, and the sum below is stored
        // there for later calls.
        int size = this.e;
        if (size != -1) {
            return size;
        }
        // Each term below sits under the same check as its write in g; if the checks differed, the
        // cached size would not match the output.
        size = this.count_ != 0 ? 0 + d.d.g.h_2.d(3, this.count_) : 0;
        if (!this.alias_.isEmpty()) {
            size += d.d.g.h_2.j(4, this.alias_);
        }
        if (!this.email_.isEmpty()) {
            size += d.d.g.h_2.j(5, this.email_);
        }
        if (!this.bio_.isEmpty()) {
            size += d.d.g.h_2.j(6, this.bio_);
        }
        if (!this.website_.isEmpty()) {
            size += d.d.g.h_2.j(7, this.website_);
        }
        if (!this.nickname_.isEmpty()) {
            size += d.d.g.h_2.j(8, this.nickname_);
        }
        if (!this.location_.isEmpty()) {
            size += d.d.g.h_2.j(9, this.location_);
        }
        if (!this.company_.isEmpty()) {
            size += d.d.g.h_2.j(10, this.company_);
        }
        if (!this.avatarUrl_.isEmpty()) {
            size += d.d.g.h_2.j(11, this.avatarUrl_);
        }
        if (!this.phone_.isEmpty()) {
            size += d.d.g.h_2.j(12, this.phone_);
        }
        if (!this.fax_.isEmpty()) {
            size += d.d.g.h_2.j(13, this.fax_);
        }
        if (!this.address_.isEmpty()) {
            size += d.d.g.h_2.j(14, this.address_);
        }
        if (!this.zipCode_.isEmpty()) {
            size += d.d.g.h_2.j(15, this.zipCode_);
        }
        if (!this.region_.isEmpty()) {
            size += d.d.g.h_2.j(16, this.region_);
        }
        if (!this.countryCode_.isEmpty()) {
            size += d.d.g.h_2.j(17, this.countryCode_);
        }
        if (!this.timezone_.isEmpty()) {
            size += d.d.g.h_2.j(26, this.timezone_);
        }
        if (!this.locale_.isEmpty()) {
            size += d.d.g.h_2.j(27, this.locale_);
        }
        // h_2.k takes no field number, so these per-string sizes leave out the tag bytes, which
        // are added separately below.
        int dataSize = 0;
        for (int i = 0; i < this.tags_.size(); i++) {
            dataSize += d.d.g.h_2.k(this.tags_.get(i));
        }
        // each repeated tag 31 entry takes two bytes of tag
        size = (size + dataSize) + (this.tags_.size() * 2);
        this.e = size;
        return size;
    }
}
