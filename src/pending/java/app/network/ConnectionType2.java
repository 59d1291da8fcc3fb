package app.network;

import xc.q_2;
import xc.s_2;

@s_2(
        generateAdapter = false
)
public enum ConnectionType2 {
    @q_2(name = "CONNECTION_TYPE_UNKNOWN")
    Unknown,
    @q_2(name = "CELLULAR_2G")
    Cellular2G,
    @q_2(name = "CELLULAR_3G")
    Cellular3G,
    @q_2(name = "CELLULAR_4G")
    Cellular4G,
    @q_2(name = "WIFI")
    WiFi,
    NoInternet;

}
