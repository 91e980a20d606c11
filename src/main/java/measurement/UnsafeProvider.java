/*
 * Reads and writes object fields by raw offset through the JDK's Unsafe singleton, which the
 * constructor fetches once by reflection and keeps for every later call.
 */
package measurement;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** Reads and writes object fields at their offsets through sun.misc.Unsafe. */
public final class UnsafeProvider extends UnsafeAccessor {
    private final Unsafe unsafe;

    public UnsafeProvider() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            // The theUnsafe field is private, so it must be made accessible; get(null) then reads
            // it because the field is static.
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object getObject(long offset, Object target) {
        // Arguments are reordered here, since Unsafe takes the target before the offset.
        return unsafe.getObject(target, offset);
    }

    @Override
    public void putObject(long offset, Object target, Object value) {
        unsafe.putObject(target, offset, value);
    }
}
