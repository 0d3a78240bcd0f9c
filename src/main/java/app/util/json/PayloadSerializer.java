/*
 * Gson adapter for BasePayload subclasses. deserialize reads the JSON into a HashMap and builds
 * the requested subclass through its declared one-argument Map constructor, found by reflection.
 * serialize writes only the payload's data.
 */
package app.util.json;

import app.util.BasePayload;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class PayloadSerializer implements JsonSerializer, JsonDeserializer {

    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Values keep Gson's default types, with numbers as Double and nested objects as maps, so
        // a StringMapPayload built here can hold values that are not strings.
        HashMap<String, Object> map = GSON.fromJson(json, HashMap.class);

        try {
            // typeOfT must be a plain Class; a parameterized type makes this cast throw
            // ClassCastException, which is not caught.
            Class c = (Class) typeOfT;

            // The parameter must be declared exactly as Map; for example, MapPayload(Map) matches.
            Constructor constructor = c.getDeclaredConstructor(Map.class);
            constructor.setAccessible(true);

            return (BasePayload) constructor.newInstance(map);

        } catch (InstantiationException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();

        } catch (InvocationTargetException e) {
            e.printStackTrace();

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Any caught reflection failure is printed and gives null.
        return null;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        BasePayload payload = (BasePayload) src;

        // A payload whose data is null serializes as null.
        if (payload.getData() != null) {
            return GSON.toJsonTree(payload.getData());
        }

        return null;
    }
}
