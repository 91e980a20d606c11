package measurement;

/** The parser of messages of type {@code M}. */
public interface Parser<M> {
}
