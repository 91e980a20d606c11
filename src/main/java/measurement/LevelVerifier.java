package measurement;

/** Tells the known levels: numbers from 1 up (0 is unset). */
public final class LevelVerifier implements IntFilter {
    public static final LevelVerifier INSTANCE = new LevelVerifier();

    /** The level's number, or 0 when {@code value} is not a known level. */
    public static int forNumber(int value) {
        // For example, 3 gives 3, while 0 and negatives give 0.
        return INSTANCE.accept(value) ? value : 0;
    }

    @Override
    public boolean accept(int value) {
        return value >= 1;
    }
}
