/*
 * BasePayload of string pairs; AssetPayloadSerializer builds one from preplayParameters.
 */
package app.util;

import java.util.Map;

public class StringMapPayload extends BasePayload<Map<String,String>>{
    public StringMapPayload(Map<String, String> data) {
        super(data);
    }
}
