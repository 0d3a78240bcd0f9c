package lite.proto.runtime;

import java.util.logging.Logger;

/**
 * Loads a generated extension registry; found by its class name or as a service.
 */
public abstract class GeneratedRegistryLoader {
    public static final Logger logger = Logger.getLogger(GeneratedRegistryLoader.class.getName());
    public static final String loaderClassName = "lite.proto.runtime.BlazeGeneratedExtensionRegistryLiteLoader";

    public abstract ExtensionRegistryLite getRegistry();
}
