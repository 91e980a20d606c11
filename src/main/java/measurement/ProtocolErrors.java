package measurement;

/** Wire-format error state, read before an invalid wire type is reported. */
public final class ProtocolErrors {
    public static int errorCode;
}
