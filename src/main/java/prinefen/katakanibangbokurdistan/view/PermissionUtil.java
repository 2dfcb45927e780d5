/*
 * Checks runtime permissions and treats every permission as held below Android 6.0 (API 23), where
 * isMNC is false and permissions are granted at install.
 */
package prinefen.katakanibangbokurdistan.view;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class PermissionUtil {

    /**
     * Callers get true when the results array is empty.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Activity activity, String[] permission) {
        if (!isMNC()) {
            return true;
        }

        // Stops at the first permission not granted; an empty array returns true.
        for (String aPermission : permission) {
            if (activity.checkSelfPermission(aPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasSelfPermission(Activity activity, String permission) {
        if (!isMNC()) {
            return true;
        }

        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isMNC() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
