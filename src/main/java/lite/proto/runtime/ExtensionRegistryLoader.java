/*
 * Resolves an extension registry by trying, in order, the full runtime's static
 * loadGeneratedRegistry, a generated loader class named by GeneratedRegistryLoader, every loader
 * found through ServiceLoader, and finally an empty registry. The full runtime is reached only
 * through reflection so that it can be absent. The static initializer looks its class up once and
 * leaves the field null if it is missing, and each reflective use checks that field first. The
 * first step that yields a non-null registry wins.
 */
package lite.proto.runtime;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loader for loading ExtensionRegistry from avaiable sources.
 */
public final class ExtensionRegistryLoader {
    // null if the full runtime is not present.
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> found = null;
        // A missing class is expected when only the lite runtime is on the classpath, so the
        // exception is swallowed and found stays null.
        try {
            found = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {}
        extensionRegistryClass = found;
    }

    /**
     * @return The first available extension registry found in context or the
     *     empty registry.
     */
    public static ExtensionRegistryLite loadRegistry() {
        // First try com.google.protobuf.ExtensionRegistry.
        ExtensionRegistryLite loaded = null;
        ExtensionRegistryLite registry = null;
        if (extensionRegistryClass != null) {
            try {
                // Any failure here, like a null result, leaves registry null, so the generated
                // loaders are tried next.
                registry = invokeStaticRegistryMethod("loadGeneratedRegistry");
            } catch (Exception e) {
                registry = null;
            }
        }

        // Then try the generated registry loaders.
        if (registry == null) {
            ExtensionRegistryLite unusedDefault = ExtensionRegistryLite.defaultRegistry;
            Logger unusedLogger = GeneratedRegistryLoader.logger;
            ClassLoader classLoader = GeneratedRegistryLoader.class.getClassLoader();
            String loaderName;
            if (ExtensionRegistryLite.class.equals(ExtensionRegistryLite.class)) {
                loaderName = GeneratedRegistryLoader.loaderClassName;
            } else {
                if (!ExtensionRegistryLite.class.getPackage().equals(GeneratedRegistryLoader.class.getPackage())) {
                    throw new IllegalArgumentException(ExtensionRegistryLite.class.getName());
                }
                loaderName = String.format("%s.BlazeGenerated%sLoader",
                        ExtensionRegistryLite.class.getPackage().getName(),
                        ExtensionRegistryLite.class.getSimpleName());
            }
            try {
                // Initializes the class in the loader's own class loader; a ClassNotFoundException
                // moves on to the ServiceLoader path below.
                Class<?> loaderClass = Class.forName(loaderName, true, classLoader);
                GeneratedRegistryLoader loader;
                try {
                    // Needs a public no-argument constructor. Reflective failures become
                    // IllegalStateException, which escapes loadRegistry because only
                    // ClassNotFoundException is caught.
                    loader = (GeneratedRegistryLoader) loaderClass.getConstructor().newInstance();
                } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                        | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
                loaded = ExtensionRegistryLite.class.cast(loader.getRegistry());
            } catch (ClassNotFoundException e) {
                // No direct loader class: collect the registries of all service-provided loaders.
                Iterator<GeneratedRegistryLoader> iterator =
                        ServiceLoader.load(GeneratedRegistryLoader.class, classLoader).iterator();
                ArrayList<ExtensionRegistryLite> list = new ArrayList<>();
                // A ServiceConfigurationError from next() is logged at SEVERE and skipped, so one
                // bad provider does not stop the others from being collected.
                while (iterator.hasNext()) {
                    try {
                        list.add(ExtensionRegistryLite.class.cast(iterator.next().getRegistry()));
                    } catch (ServiceConfigurationError error) {
                        Logger logger = GeneratedRegistryLoader.logger;
                        Level level = Level.SEVERE;
                        String simpleName = ExtensionRegistryLite.class.getSimpleName();
                        logger.logp(level, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                                "Unable to load " + simpleName, error);
                    }
                }
                // One registry is used as is, and several are merged by the static
                // combine(Collection) found via reflection. None leaves loaded null, so the empty
                // fallback below applies.
                if (list.size() == 1) {
                    loaded = list.get(0);
                } else if (list.size() != 0) {
                    try {
                        loaded = (ExtensionRegistryLite) ExtensionRegistryLite.class
                                .getMethod("combine", Collection.class)
                                .invoke(null, list);
                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e1) {
                        throw new IllegalStateException(e1);
                    }
                }
            }
            registry = loaded;
        }

        // Prefers the full runtime's empty registry; any failure there silently falls back to the
        // lite emptyRegistry.
        if (registry == null) {
            if (extensionRegistryClass != null) {
                try {
                    return invokeStaticRegistryMethod("getEmptyRegistry");
                } catch (Exception e) {}
            }
            registry = ExtensionRegistryLite.emptyRegistry;
        }
        return registry;
    }

    /**
     * Valid only when extensionRegistryClass is non-null, else NullPointerException.
     * getDeclaredMethod sees only methods declared on that class itself, and invoking with a null
     * target requires the method to be static.
     */
    public static final ExtensionRegistryLite invokeStaticRegistryMethod(
            String methodName)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (ExtensionRegistryLite) extensionRegistryClass
                .getDeclaredMethod(methodName)
                .invoke(null);
    }
}
