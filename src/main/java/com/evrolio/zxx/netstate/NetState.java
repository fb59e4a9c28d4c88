/*
 * Exposes network-state queries and Application binding through a shared Manager instance that
 * forwards every call unchanged to its own NetStateOperator. The operator is built once in the
 * constructor and held final, so all answers come from that one operator object.
 */
package com.evrolio.zxx.netstate;

import android.app.Application;

public class NetState implements NetStateInterface {

    /**
     * Created when the class loads; any further instance made with the public constructor gets a
     * separate operator object.
     */
    public static final NetStateInterface Manager = new NetState();

    private final NetStateOperator operator;

    public NetState() {
        operator = new NetStateOperator();
    }

    @Override
    public void bindToApplication(Application app) {
        this.operator.bindToApplication(app);
    }

    @Override
    public void unBind(Application app) {
        this.operator.unBind(app);
    }

    @Override
    public boolean isLostConnect() {
        return operator.isLostConnect();
    }

    @Override
    public boolean isStationConnect() {
        return operator.isStationConnect();
    }

    @Override
    public boolean isWifiConnect() {
        return operator.isWifiConnect();
    }

    @Override
    public boolean isUnknownConnect() {
        return operator.isUnknownConnect();
    }
}
