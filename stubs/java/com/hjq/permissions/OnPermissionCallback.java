// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the outcome of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when asking again shows no prompt, so only the settings page can grant it. */
    void onDenied(List<String> permissions, boolean never);
}
