/*
 * Abstract message base that passes null to AbstractMessageLite and exposes a zero DEFAULT_VALUE
 * constant.
 */
package measurement;

public abstract class ProtoBaseMessage extends AbstractMessageLite implements InstallReferrerApi {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected ProtoBaseMessage() {
        super(null);
    }
}
