package measurement;

public abstract class AbstractMessageLite implements MessageLite {
  /** Fields read that the message does not know; null when there are none to keep. */
  public final UnknownFieldSet unknownFields;

  /**
   * Takes unknownFields as given. GeneratedMessageLite passes UnknownFieldSet.EMPTY.
   */
  protected AbstractMessageLite(UnknownFieldSet unknownFields) {
    this.unknownFields = unknownFields;
  }
}
