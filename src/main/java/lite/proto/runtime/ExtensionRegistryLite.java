package lite.proto.runtime;

/**
 * A registry of extensions; this runtime has none, so the default and the empty one are alike.
 */
public class ExtensionRegistryLite {
    public static final ExtensionRegistryLite emptyRegistry = new ExtensionRegistryLite();
    public static final ExtensionRegistryLite defaultRegistry = emptyRegistry;
}
