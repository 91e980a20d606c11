/*
 * Exposes the lite extension schema and, when it can be built reflectively, the full-runtime
 * extension schema.
 */
package measurement;

public final class ExtensionSchemaLoader {
    public static final LiteExtensionSchema INSTANCE = new LiteExtensionSchema();
    // Null when the full protobuf runtime is not on the classpath.
    public static final ExtensionSchema<?> extensionSchema;

    static {
        ExtensionSchema<?> loadSchemaForFullRuntime;
        try {
            loadSchemaForFullRuntime = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            loadSchemaForFullRuntime = null;
        }
        extensionSchema = loadSchemaForFullRuntime;
    }
}
