/*
 * Analytics setup for the YOUBORA vendor, kept as key-value pairs in the MapPayload map. The
 * constructor stores the vendor under the integration key and the given string under accountCode.
 * getVendor reads the vendor back from that map through a cast.
 */
package app.analytics;

import app.util.MapPayload;

import java.util.HashMap;
import java.util.Map;

public class YouboraConfig extends MapPayload implements AnalyticsIntegration {
    static final String ACCOUNT_CODE = "accountCode";
    static final String INTEGRATION = "integration";

    public YouboraConfig(String str) {
        super(new HashMap());
        ((Map) this.map).put(INTEGRATION, AnalyticsType.YOUBORA);
        ((Map) this.map).put(ACCOUNT_CODE, str);
    }

    @Override
    public AnalyticsType getVendor() {
        return (AnalyticsType) ((Map) this.map).get(INTEGRATION);
    }
}
