// Stand-in for the AMap location SDK (com.amap.api.location, not served by the registry): asks the device's own
// LocationManager for its last known fix (providers as the option's mode says) and Geocoder for the address,
// and reports one result per startLocation() on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call posts one callback even when onceLocation is false, unlike the AMap SDK, which
     * keeps locating at the option's interval until stopped.
     */
    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                AMapLocation location = locate();
                if (option.isOnceLocation()) {
                    started = false;
                }
                listener.onLocationChanged(location);
            }
        });
    }

    private AMapLocation locate() {
        List<String> providers = new ArrayList<>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : providers) {
                Location last = manager == null ? null : manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            return error(12);
        }
        if (best == null) {
            return error(13);
        }
        AMapLocation result = new AMapLocation(best);
        if (option.isNeedAddress()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    result.setError(4);
                } else {
                    Address address = addresses.get(0);
                    result.setAddress(address.getAdminArea(), address.getSubLocality());
                }
            } catch (Exception e) {
                result.setError(4);
            }
        }
        return result;
    }

    private static AMapLocation error(int code) {
        AMapLocation location = new AMapLocation("");
        location.setError(code);
        return location;
    }
}
