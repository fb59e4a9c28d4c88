/*
 * Tracks the device's connectivity by registering itself as a ConnectivityManager callback. It
 * keeps the current kind of connection in one int, NetType, which the four query methods read.
 * Each capability change sorts the network into lost (0), cellular or ethernet (1), Wi-Fi (2) or
 * another validated transport (3), and each result, like each loss, is posted as a NetStateMessage
 * on the default EventBus. bindToApplication has to run before any callback arrives or unBind is
 * called.
 */
package com.evrolio.zxx.netstate;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

class NetStateOperator extends ConnectivityManager.NetworkCallback implements NetStateInterface {

    /**
     * Current connection kind: 0 lost, 1 cellular or ethernet, 2 Wi-Fi, 3 any other validated
     * transport; it starts at 0, so the queries report lost until a callback classifies a network.
     */
    private int NetType = 0;

    /**
     * Kept from bindToApplication so onLost can inspect the remaining networks; it stays null
     * until binding.
     */
    private ConnectivityManager connectivityManager;

    @Override
    public void bindToApplication(Application app) {
        connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 26 only the system default network is followed; older versions register a
        // request built with default settings, so callbacks can arrive for any matching network,
        // which is why onLost checks the others.
        if (Build.VERSION.SDK_INT >= 26)
            connectivityManager.registerDefaultNetworkCallback(this);
        else
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this);
    }

    @Override
    public void unBind(Application app) {
        // Looks the service up again from the given app and unregisters this same instance, so it
        // must follow bindToApplication; the platform rejects unregistering a callback that was
        // never registered.
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.unregisterNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Log.i("NetStateManager", "ConnectSuccess");
        // Reports a station connection as soon as a network appears, before its capabilities are
        // known; NetType stays unchanged until onCapabilitiesChanged classifies the network.
        postCurrentNetState(new NetStateMessage().setStationConnect());
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Reclassifies on every capability change, so NetType and a fresh message follow
        // validation and transport changes.
        getCurrentNetConnectState(networkCapabilities);
        Log.i("NetStateManager", "Change - " + NetType);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // Below API 26 this callback watches all networks, so losing one need not mean losing
        // connectivity: losing Wi-Fi while a validated cellular network remains sets NetType to 1
        // and posts a station message, and no loss is reported.
        if (Build.VERSION.SDK_INT < 26 && connectivityManager != null) {
            for (Network other : connectivityManager.getAllNetworks()) {
                if (other.equals(network)) continue;
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(other);
                if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    getCurrentNetConnectState(caps);
                    return;
                }
            }
        }
        NetType = 0;
        Log.i("NetStateManager", "DisConnect");
        postCurrentNetState(new NetStateMessage().setLostState());
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        // Clears the state when no matching network could be found, posting the same loss message
        // as onLost.
        NetType = 0;
        Log.i("NetStateManager", "ConnectFail");
        postCurrentNetState(new NetStateMessage().setLostState());
    }

    private void getCurrentNetConnectState(NetworkCapabilities networkCapabilities) {
        // Only validated networks count as connected; a network that is present but not validated
        // is reported as lost.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
            // is classed as Wi-Fi (2).
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                NetType = 2;
                postCurrentNetState(new NetStateMessage().setWifiConnect());
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                NetType = 1;
                postCurrentNetState(new NetStateMessage().setStationConnect());
            } else {
                // Any other validated transport, such as VPN or Bluetooth, falls here as unknown
                // (3).
                NetType = 3;
                postCurrentNetState(new NetStateMessage().setUnknownConnect());
            }
        } else {
            NetType = 0;
            postCurrentNetState(new NetStateMessage().setLostState());
        }
    }

    @Override
    public boolean isLostConnect() {
        return this.NetType == 0;
    }

    @Override
    public boolean isStationConnect() {
        return this.NetType == 1;
    }

    @Override
    public boolean isWifiConnect() {
        return this.NetType == 2;
    }

    @Override
    public boolean isUnknownConnect() {
        return this.NetType == 3;
    }

    void postCurrentNetState(NetStateMessage message) {
        // Posts from whichever thread runs the network callback; each subscriber receives it
        // according to its own EventBus thread mode.
        EventBus.getDefault().post(message);
    }
}
