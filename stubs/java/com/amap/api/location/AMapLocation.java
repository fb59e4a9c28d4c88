// Stand-in for the AMap location SDK (com.amap.api.location, not served by the registry): a location result with its
// address parts, or an error code (0 = success, 12 = no location permission, 13 = no fix, 4 = address not found).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String province;
    private String district;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Package-private here; the AMap SDK's AMapLocation has public setErrorCode.
     */
    void setError(int errorCode) {
        this.errorCode = errorCode;
    }

    void setAddress(String province, String district) {
        this.province = province;
        this.district = district;
    }
}
