package com.velbevik.boilerplate.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Generic network types used for communication.
 */
@SuppressWarnings("PointlessBooleanExpression")
public enum JKBasicNetworkType {

    //2G mobile networks
    GSM_2,

    //3G mobile networks
    GSM_3,

    //LTE = 4G Networks
    GSM_4,

    //Wi-Fi
    WIFI,

    //Other connection types or unknown mobile subtypes
    OTHER,

    //NONE
    NONE;

    //Keep update of whether we're connected to the internet or not
    public static boolean _isConnectedToInternet = false;

    /**
     * Provide abstract, generic network type, used for communication,
     * from the context.
     *
     * @param context context used to get ConnectivityManager instance
     * @return the current network type used for communication
     */
    public static JKBasicNetworkType getCurrentNetworkType(Context context) {
        //Initialize ConnectivityManager
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        //Check Internet connectivity
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; both null and
        // not-yet-connected give NONE.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return WIFI;

            // Only mobile connections are split by subtype; any other connected transport type
            // reaches the OTHER below.
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //Mobile subtype check
                switch (activeNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return GSM_2;

                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return GSM_3;

                    // LTE is the only subtype mapped to GSM_4.
                    case TelephonyManager.NETWORK_TYPE_LTE://4G type module
                        return GSM_4;

                    // Subtypes not listed above, including unknown ones, are reported as OTHER
                    // rather than guessed.
                    default:
                        return OTHER;
                }
            }
            return OTHER;
        }
        return NONE;
    }

    /**
     * Only GSM_4 and WIFI count as high speed; GSM_2, GSM_3, OTHER and NONE all return false.
     */
    public static boolean isConnectedToHighSpeedInternet(Context context) {
        JKBasicNetworkType networkType = getCurrentNetworkType(context);
        return
                networkType == GSM_4
                        ||
                        networkType == WIFI;
    }

    /**
     * Check whether the mobile or Wi-Fi network is connected or connecting.
     *
     * @param context context used for getting MobileNetwork and Wifi network instance
     * @return true if either network is connected or connecting
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isConnectedToInternet(Context context) {

        //Get instance of ConnectivityManager
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        //Get type Mobile
        NetworkInfo MobileNw = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Connecting counts as connected here, while getCurrentNetworkType requires isConnected,
        // so the two can disagree during connection setup.
        boolean connectedToMobile = (MobileNw != null && MobileNw.isConnectedOrConnecting());

        //Get type Wifi
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean connectedToWifi = (wifi != null && wifi.isConnectedOrConnecting());

        // Every call refreshes the shared _isConnectedToInternet flag as a side effect.
        if (!connectedToMobile && !connectedToWifi) {
            _isConnectedToInternet = false;
            return false;
        } else {
            _isConnectedToInternet = true;
            return true;
        }
    }

    @Override
    public String toString() {
        return name().toUpperCase(Locale.ENGLISH);
    }
}
