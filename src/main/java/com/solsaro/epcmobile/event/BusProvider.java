package com.solsaro.epcmobile.event;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The one event bus of the app. Register, unregister and post on the main thread only.
 */
public class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

    public static Bus getBus() {
        return BUS;
    }
}
