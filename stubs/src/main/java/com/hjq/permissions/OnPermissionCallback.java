/* Stand-in for the XXPermissions library (com.hjq.permissions), not served by the registry: the outcome of a request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: at least one of them may no longer be asked for ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
