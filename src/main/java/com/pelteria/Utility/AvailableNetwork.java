/*
 * Reports whether the device has an active network that is connected. When there is no active
 * network at all, getActiveNetworkInfo returns null and the method returns false. It does not
 * check that any particular server can be reached.
 */
package com.pelteria.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*----------------------------Checks the device's network connection---------------*/
public class AvailableNetwork {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
