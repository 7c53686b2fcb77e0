/*
 * Callbacks for location updates, failures, device results, errors and stopping, added to the base
 * and state callbacks it extends.
 */
package app.ui;

import android.location.Location;

import device.DeviceResult;

import listeners.BaseCallbacks;

import observers.StateCallbacks;

public interface LocationCallbacks extends BaseCallbacks, StateCallbacks {

    void onLocationChanged(Location location);

    void onFailure(Throwable error);

    void onResult(DeviceResult result);

    void onError(Throwable error);

    void onStopped();
}
