/*
 * Contract for binding to and unbinding from an Application and for asking which kind of
 * connection is reported.
 */
package com.evrolio.zxx.netstate;

import android.app.Application;

public interface NetStateInterface {

    void bindToApplication(Application app);

    void unBind(Application app);

    boolean isLostConnect();

    boolean isStationConnect();

    boolean isWifiConnect();

    boolean isUnknownConnect();
}
