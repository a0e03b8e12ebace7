/* Stand-in for the XXPermissions library (com.hjq.permissions), not served by the registry: permission names. */
package com.hjq.permissions;

public final class Permission {
    public static final String CAMERA = android.Manifest.permission.CAMERA;

    private Permission() {
    }
}
