/*
 * Fans location callbacks out to a set of subscribers. Each method builds an action holding a
 * distinct code and the callback's argument, begins it on the tracker, calls the same method on
 * each subscriber, then ends it. The two error callbacks both use ErrorAction but with different
 * codes, 16 and 17.
 */
package app.ui;

import actions.ErrorAction;
import actions.LocationAction;

import android.location.Location;

import device.DeviceResult;

import dispatch.CallbackRegistry;

import host.ResultAction;

import java.util.Iterator;
import java.util.Set;

import tracking.ActionTracker;

import view.SignalAction;

// Records each callback with the tracker and forwards it to every registered subscriber.
public final class LocationCallbackDispatcher extends CallbackRegistry implements LocationCallbacks {

    @Override
    public void onLocationChanged(Location location) {
        LocationAction industry = new LocationAction(9, location);
        // tracker and listeners are inherited fields, each read once into a local so the null
        // check and the loop use the same references.
        ActionTracker tabBar = tracker;
        tabBar.begin(industry);
        Set subscribers = listeners;
        // A null or empty set forwards nothing.
        if (subscribers != null && !subscribers.isEmpty()) {
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                LocationCallbacks s = (LocationCallbacks) iterator.next();
                // A subscriber that throws stops delivery to the rest and leaves the action
                // without its end call.
                s.onLocationChanged(location);
            }
            tabBar.end(industry);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // onFailure and onError both carry the throwable in an ErrorAction and pass it on
        // unchanged.
        ErrorAction action = new ErrorAction(16, error);
        ActionTracker tabBar = tracker;
        tabBar.begin(action);
        Set subscribers = listeners;
        if (subscribers != null && !subscribers.isEmpty()) {
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                LocationCallbacks s = (LocationCallbacks) iterator.next();
                s.onFailure(error);
            }
            tabBar.end(action);
        }
    }

    @Override
    public void onResult(DeviceResult result) {
        // ResultAction takes the result first and the code second, the reverse of the other action
        // constructors.
        ResultAction action = new ResultAction(result, 2);
        ActionTracker tabBar = tracker;
        tabBar.begin(action);
        Set subscribers = listeners;
        if (subscribers != null && !subscribers.isEmpty()) {
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                LocationCallbacks s = (LocationCallbacks) iterator.next();
                s.onResult(result);
            }
            tabBar.end(action);
        }
    }

    @Override
    public void onReady() {
        // The signal callbacks carry no data, so SignalAction holds only a code: 21 here, 22 for
        // onStopped and 23 for onDestroyed.
        SignalAction action = new SignalAction(21);
        ActionTracker tabBar = tracker;
        tabBar.begin(action);
        Set subscribers = listeners;
        if (subscribers != null && !subscribers.isEmpty()) {
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                LocationCallbacks s = (LocationCallbacks) iterator.next();
                s.onReady();
            }
            tabBar.end(action);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Same steps as onFailure, differing only in the action code and the subscriber method
        // called.
        ErrorAction action = new ErrorAction(17, error);
        ActionTracker tabBar = tracker;
        tabBar.begin(action);
        Set subscribers = listeners;
        if (subscribers != null && !subscribers.isEmpty()) {
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                LocationCallbacks s = (LocationCallbacks) iterator.next();
                s.onError(error);
            }
            tabBar.end(action);
        }
    }

    @Override
    public void onStopped() {
        SignalAction action = new SignalAction(22);
        ActionTracker tabBar = tracker;
        tabBar.begin(action);
        Set subscribers = listeners;
        if (subscribers != null && !subscribers.isEmpty()) {
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                LocationCallbacks s = (LocationCallbacks) iterator.next();
                s.onStopped();
            }
            tabBar.end(action);
        }
    }

    @Override
    public void onDestroyed() {
        // Each subscriber is cast to LocationCallbacks, so every entry in the set must implement
        // it or the loop fails with ClassCastException.
        SignalAction action = new SignalAction(23);
        ActionTracker tabBar = tracker;
        tabBar.begin(action);
        Set subscribers = listeners;
        if (subscribers != null && !subscribers.isEmpty()) {
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                LocationCallbacks s = (LocationCallbacks) iterator.next();
                s.onDestroyed();
            }
            tabBar.end(action);
        }
    }
}
