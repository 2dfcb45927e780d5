package prinefen.katakanibangbokurdistan.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Connection and service checks used before starting downloads.
 */
public class PermissionUtil {

    /**
     * Values of checkInternetStatus. Callers only test for a value above zero, so every kind of
     * connection is positive and "none" is zero.
     */
    public static final int NOT_CONNECTED = 0;
    public static final int CONNECTED_WIFI = 1;
    public static final int CONNECTED_MOBILE = 2;
    public static final int CONNECTED_OTHER = 3;

    /**
     * Returns the kind of the active connection, or NOT_CONNECTED when there is none or it has
     * no internet capability.
     */
    @SuppressWarnings("deprecation")
    public static int checkInternetStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return NOT_CONNECTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) return NOT_CONNECTED;
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                return NOT_CONNECTED;
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return CONNECTED_WIFI;
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return CONNECTED_MOBILE;
            return CONNECTED_OTHER;
        }

        // Before API 23 there is no getActiveNetwork, only the older NetworkInfo.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NOT_CONNECTED;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return CONNECTED_WIFI;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return CONNECTED_MOBILE;
        return CONNECTED_OTHER;
    }

    /**
     * Whether a service of this class is running in the app. From Android 8 getRunningServices
     * only lists the caller's own services, which is all this needs.
     */
    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
