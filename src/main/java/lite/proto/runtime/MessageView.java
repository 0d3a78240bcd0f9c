/*
 * Interface exposing a LiteMessage together with a readiness check.
 */
package lite.proto.runtime;

public interface MessageView {

    public LiteMessage getMessage();

    public boolean isReady();
}
