package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the lite messages: each answers {@link MethodToInvoke}s through its own {@code dynamicMethod}. */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
    extends AbstractMessageLite {
  /**
   * Concurrent map, because default instances register from class initializers that may run on any
   * thread.
   */
  private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

  protected GeneratedMessageLite() {
    super(UnknownFieldSet.EMPTY);
  }

  protected static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
    defaultInstances.put(type, defaultInstance);
  }

  static <T extends GeneratedMessageLite<?, ?>> T getDefaultInstance(Class<T> type) {
    // Null until the type's class has run its static block, which is where it registers.
    return type.cast(defaultInstances.get(type));
  }

  /** Answers the method whose ordinal + 1 is {@code method}. */
  public abstract Object dynamicMethod(int method);

  @SuppressWarnings("unchecked")
  protected final B createBuilder() {
    // The + 1 must match dynamicMethod, which indexes with method - 1.
    return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER.ordinal() + 1);
  }

  public enum MethodToInvoke {
    /**
     * Order fixes the ordinals and so the numbers passed to dynamicMethod. Reordering changes
     * every call.
     */
    GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
    NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
  }

  public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
    /** The message being built, a new instance of the default instance's type. */
    protected final M instance;

    @SuppressWarnings("unchecked")
    protected Builder(M defaultInstance) {
      // Each builder gets a fresh instance, so building never changes the shared default.
      instance = (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal() + 1);
    }
  }

  /** A message that can carry extensions. */
  public abstract static class ExtendableMessage<M extends ExtendableMessage<M, B>, B extends Builder<M, B>>
      extends GeneratedMessageLite<M, B> {
    public FieldSet<ExtensionDescriptor> extensions = new FieldSet<>();

    /** The extensions, copied first when they were made immutable. */
    final FieldSet<ExtensionDescriptor> ensureExtensionsAreMutable() {
      // Copy on write: an immutable set is replaced, never changed in place.
      if (extensions.isImmutable) {
        extensions = extensions.copy();
      }
      return extensions;
    }
  }

  public static final class ExtensionDescriptor {
    public final int number;

    public ExtensionDescriptor(int number) {
      this.number = number;
    }
  }

  /** An extension of the messages of the type of {@code containingTypeDefaultInstance}. */
  public static final class GeneratedExtension {
    public final MessageLite containingTypeDefaultInstance;
    public final ExtensionDescriptor descriptor;

    public GeneratedExtension(MessageLite containingTypeDefaultInstance, ExtensionDescriptor descriptor) {
      this.containingTypeDefaultInstance = containingTypeDefaultInstance;
      this.descriptor = descriptor;
    }
  }
}
