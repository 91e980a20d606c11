// Stand-in for the service of Google Play services' measurement module (a host, absent here): it keeps
// what initialize received and answers the property calls with a copy of the Bundle it was started with.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import measurement.ConfigCallback;
import measurement.InitializationParams;
import measurement.MeasurementServiceStub;

public class AppMeasurementDynamiteService extends MeasurementServiceStub {
    public IObjectWrapper context;
    public InitializationParams params;
    public long timestamp;

    @Override
    public void initialize(IObjectWrapper context, InitializationParams params, long timestamp) {
        this.context = context;
        this.params = params;
        this.timestamp = timestamp;
    }

    @Override
    public void getConditionalUserProperties(String origin, String name, ConfigCallback callback) {
        callback.onConfigChanged(new Bundle(params.bundle));
    }

    @Override
    public void getUserProperties(String name, String origin, boolean includeInternal, ConfigCallback callback) {
        callback.onConfigChanged(new Bundle(params.bundle));
    }
}
