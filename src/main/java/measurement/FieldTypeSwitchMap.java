/*
 * Builds the lookup table that ClientMetricsProto.dynamicMethod switches on, sized to the number
 * of MethodToInvoke constants.
 */
package measurement;

public final class FieldTypeSwitchMap {
    // Maps method ordinals to the case labels used by the switch statements.
    public static final int[] ordinals;

    static {
        // Slots not assigned below stay 0, which matches no case label and reaches the default
        // branch; for example ordinals[6] = 5 routes method 7 to the parser case.
        ordinals = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
