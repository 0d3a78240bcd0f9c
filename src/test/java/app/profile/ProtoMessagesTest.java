/*
 * Checks protobuf message classes by round trips: filled() sets every field by reflection with
 * changing values, then each message is written, its length compared with d(), parsed back and
 * compared for equality. Further tests pin merge behaviour, the keeping of unknown fields in the
 * proto2 app.sync types, optional fields that keep null apart from false, a memoizing supplier and
 * the empty extension registry. The static seed is shared by all calls, so values differ field by
 * field, and the order of calls decides which field gets which value.
 */
package app.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.d.g.f_2;
import d.d.g.l;
import d.d.g.m;
import d.d.g.w;
import lite.proto.runtime.ExtensionRegistryLite;
import lite.proto.runtime.ExtensionRegistryLoader;
import lite.proto.runtime.MemoizingSupplier;
import lite.proto.runtime.OptionalFieldsMessage;
import lite.proto.runtime.ProtoMessage;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ProtoMessagesTest {
    /**
     * Every message class the round-trip test covers; the app.sync ones are exempt from the
     * empty-default check there.
     */
    static final List<Class<?>> MESSAGES = Arrays.asList(CarrierInfo.class, Envelope.class, PayloadEnvelope.class, Meta.class,
            Payload.class, Profile.class, ProfileList.class, RecordBatch.class, SyncRecord.class, app.sync.SyncBatch.class,
            app.sync.SyncRecord.class, d.d.f.a.a.a.Record.class, d.d.f.a.a.a.e.Batch.class, d.d.f.a.a.a.e.Counter.class,
            d.d.f.a.a.a.e.Envelope.class, d.d.f.a.a.a.e.Header.class);
    /**
     * Field names filled() never sets; presenceBits is handled on its own by setting it to -1.
     */
    static final List<String> ONLY_MERGED = Arrays.asList("bitField0", "bitField", "flags", "bitField0_");
    /**
     * Shared counter that gives each generated value its own number; nothing in this class resets
     * it, so values depend on how many were drawn before.
     */
    static int seed = 1;

    /** A message of the type with every field set; repeated fields hold three entries, one of them empty or negative. */
    static Object filled(Class<?> type, int depth) throws Exception {
        Object message = type.getConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || ONLY_MERGED.contains(field.getName())) {
                continue;
            }
            // -1 has every bit set; every other instance field gets its value from value().
            field.set(message, field.getName().equals("presenceBits") ? -1 : value(field.getType(), field, depth));
        }
        return message;
    }

    static Object value(Class<?> type, Field field, int depth) throws Exception {
        // Each call takes a new n, so two fields of the same type get different values: n = 3
        // gives int -3, n = 4 gives String "" and n = 5 gives "v5ñ".
        int n = seed++;
        if (type == String.class) {
            // The ñ makes the byte length of the UTF-8 form differ from the char count, so a size
            // counted in chars would not match.
            return n % 4 == 0 ? "" : "v" + n + "ñ";
        } else if (type == int.class) {
            // Every third value is negative, for example -3 or -6; others are n * 1000.
            return n % 3 == 0 ? -n : n * 1000;
        } else if (type == long.class) {
            // Multiples of 100000000000 lie outside the int range, so only a 64-bit value holds
            // them; every third one is negative.
            return n % 3 == 0 ? -n * 100000000000L : n * 100000000000L;
        } else if (type == float.class) {
            return n + 0.5f;
        } else if (type == double.class) {
            return -n - 0.25;
        } else if (type == f_2.class) {
            return f_2.copyFrom(new byte[] {(byte) n, 0, (byte) 255});
        } else if (type == m.b_2.class) {
            // The list's element type is read from the field's generic signature.
            Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            w<Object> list = new w<>();
            // Lists get three entries while depth is below 3 and stay empty at depth 3, which ends
            // the nesting.
            for (int i = 0; i < 3 && depth < 3; i++) {
                // Entry 1 is an empty string or f_2.d_4; the others are fresh strings, one-byte
                // values or nested filled messages.
                list.add(element == String.class ? (i == 1 ? "" : "t" + seed++) : element == f_2.class
                        ? (i == 1 ? f_2.d_4 : f_2.copyFrom(new byte[] {(byte) seed++})) : filled(element, depth + 1));
            }
            return list;
        }
        // Any other type is taken as a nested message and filled one level deeper; past depth 3
        // the field stays null.
        return depth < 3 ? filled(type, depth + 1) : null;
    }

    static l<?, ?> parse(Class<?> type, byte[] data) throws Exception {
        l<?, ?> defaultInstance = (l<?, ?>) type.getConstructor().newInstance();
        return (l<?, ?>) defaultInstance.m().parseFrom(data);
    }

    @Test
    public void everyMessageWritesItsSizeAndParsesBackEqual() throws Exception {
        for (Class<?> type : MESSAGES) {
            l<?, ?> message = (l<?, ?>) filled(type, 0);
            // d() must equal the written byte count, and the message must be non-empty and parse
            // back equal.
            byte[] data = message.toByteArray();
            assertEquals(type.getName(), message.d(), data.length);
            assertTrue(type.getName(), data.length > 0);
            assertEquals(type.getName(), message, parse(type, data));
            // Types outside app.sync must write nothing for a default instance; app.sync types are
            // left out of this check.
            if (!type.getPackage().getName().equals("app.sync")) {
                // proto3: zero and empty fields are left out
                assertEquals(type.getName(), 0, ((l<?, ?>) type.getConstructor().newInstance()).toByteArray().length);
            }
        }
        PayloadEnvelope envelope = (PayloadEnvelope) filled(PayloadEnvelope.class, 0);
        // Parsing from a stream must give the same result as parsing from a byte array.
        assertEquals(envelope, PayloadEnvelope.parseFrom(new ByteArrayInputStream(envelope.toByteArray())));

        // proto2: a present empty field is written, and unknown fields are kept
        app.sync.SyncRecord record = new app.sync.SyncRecord();
        // Marks one field present while its value stays the default empty string.
        record.presenceBits = 1;
        // The first four bytes, zero-padded by copyOf where the output is shorter, must be exactly
        // these.
        byte[] withUnknown = Arrays.copyOf(record.toByteArray(), 4);
        assertArrayEquals(new byte[] {10, 0, 0, 0}, withUnknown);
        // The two trailing bytes become a field SyncRecord does not declare, which the parser has
        // to carry along.
        withUnknown[2] = 72;
        withUnknown[3] = 7;
        app.sync.SyncRecord read = (app.sync.SyncRecord) parse(app.sync.SyncRecord.class, withUnknown);
        assertEquals(1, read.presenceBits);
        assertEquals("", read.title_);
        // Writing read gives back the input byte for byte, the unknown field included, and that
        // kept field is also why read differs from record.
        assertArrayEquals(withUnknown, read.toByteArray());
        assertNotEquals(record, read);
    }

    @Test
    public void mergingFollowsEachMessagesRules() throws Exception {
        // first has every field set; second carries only a profile with a new email and one extra
        // tag.
        Envelope first = (Envelope) filled(Envelope.class, 0);
        Profile update = new Profile();
        update.email_ = "nuevo@example.com";
        update.tags_ = new w<>(Arrays.asList("extra"));
        Envelope second = new Envelope();
        second.profile_ = update;
        Envelope a = (Envelope) parse(Envelope.class, first.toByteArray());
        Envelope b = (Envelope) parse(Envelope.class, second.toByteArray());

        // Values set in b replace a's, fields b leaves at default keep a's value, and repeated
        // fields are appended: 3 tags from a plus 1 from b make 4, with "extra" last.
        Envelope merged = (Envelope) ((l) a).f().k(b).i();
        assertEquals(a.version_, merged.version_);
        assertEquals("nuevo@example.com", merged.profile_.email_);
        assertEquals(a.profile_.alias_, merged.profile_.alias_);
        assertEquals(4, merged.profile_.tags_.size());
        assertEquals("extra", merged.profile_.tags_.get(3));
        // a still has three tags, so the merge did not change the message it started from.
        assertEquals(3, a.profile_.tags_.size());

        // the bytes of two messages one after the other parse as their merge
        byte[] both = Arrays.copyOf(first.toByteArray(), first.d() + second.d());
        System.arraycopy(second.toByteArray(), 0, both, first.d(), second.d());
        assertEquals(merged, parse(Envelope.class, both));

        Payload entries = (Payload) filled(Payload.class, 0);
        Payload more = (Payload) filled(Payload.class, 0);
        // A zero timestamp is the default, so the merge keeps the timestamp of entries, while the
        // two lists of three entries add up to six.
        more.timestamp_ = 0;
        Payload sum = (Payload) ((l) parse(Payload.class, entries.toByteArray())).f().k(more).i();
        assertEquals(6, sum.entries_.size());
        assertEquals(entries.timestamp_, sum.timestamp_);
    }

    @Test
    public void optionalFieldsMemoizingAndTheRegistry() throws Exception {
        // Optional fields here are boxed: one never set stays null after the round trip, while one
        // set to false comes back as FALSE.
        OptionalFieldsMessage message = new OptionalFieldsMessage();
        message.text1 = "hola";
        message.flagTwo3 = false;
        message.count4 = -7;
        OptionalFieldsMessage read = ProtoMessage.mergeFrom(new OptionalFieldsMessage(), message.toByteArray());
        assertEquals(message, read);
        assertEquals(null, read.flagOne2);
        assertEquals(Boolean.FALSE, read.flagTwo3);

        AtomicInteger calls = new AtomicInteger();
        // The wrapped supplier counts its calls, so calls shows how often it ran.
        MemoizingSupplier<String> supplier = new MemoizingSupplier<>(() -> "valor " + calls.incrementAndGet());
        assertEquals("valor 1", supplier.get());
        assertEquals("valor 1", supplier.get());
        // Two get() calls but one run: the first result is cached.
        assertEquals(1, calls.get());
        // toString names the cached value once it has been computed.
        assertEquals("Suppliers.memoize(<supplier that returned valor 1>)", supplier.toString());

        // With nothing registered, loading gives back the shared empty registry instance itself.
        assertSame(ExtensionRegistryLite.emptyRegistry, ExtensionRegistryLoader.loadRegistry());
    }
}
