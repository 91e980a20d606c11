package compat;

import android.content.Context;

public final class PermissionCompat {

    /**
     * PackageManager.PERMISSION_GRANTED (0) when this app holds the permission.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
