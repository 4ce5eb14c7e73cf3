/*
 * Reports whether the device has a usable network, using the ConnectivityManager that init stores.
 * Until init runs, isNetworkAvailable answers true.
 */
package app.letter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtil {

    public static ConnectivityManager manager;

    public static void init(Context context){
        manager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkAvailable(){
        if(manager == null){
            return true;
        }
        // From API 23 onward, the active network's capabilities decide. Wi-Fi, cellular or
        // Ethernet counts as online, while any other transport alone, or no active network, gives
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // Older releases use the connected state of the active NetworkInfo instead.
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
