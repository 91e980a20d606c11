/*
 * Mutable holder for one Cursor reference, null until assigned; the int constructor ignores its
 * argument.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(int i) {
    }

}
