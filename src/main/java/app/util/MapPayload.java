/*
 * BasePayload holding string keys mapped to values of any type; PayloadSerializer looks up its Map
 * constructor by reflection.
 */
package app.util;

import java.util.Map;

public class MapPayload extends BasePayload<Map<String, Object>> {
    public MapPayload(Map<String, Object> data) {
        super(data);
    }
}
