/*
 * With no active network the result is false; otherwise that network's isConnected state decides.
 */
package network

import android.net.ConnectivityManager

class NetworkConnectivity(private val connectivityManager: ConnectivityManager) {

    @Suppress("DEPRECATION")
    fun isInternetAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
