package measurement;

/** The parser a message shares among its instances. */
public final class DefaultInstanceBasedParser<M> implements Parser<M> {
}
