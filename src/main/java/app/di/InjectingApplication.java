/*
 * Application base that builds its component manager in the constructor and, on the first
 * onCreate, gets the app component from it and stores the AppState it provides on the App.
 */
package app.di;

import android.app.Application;

import com.telvavik.deliveryguru.App;

import component.ComponentHolder;

import creators.ComponentCreator;

import wiring.ComponentManager;

public abstract class InjectingApplication extends Application implements ComponentHolder {

    public final ComponentManager componentManager;

    public boolean injected = false;

    public InjectingApplication() {
        componentManager = new ComponentManager(new ComponentCreator(4, this));
    }

    @Override
    public void onCreate() {
        // The injected flag makes any later onCreate skip injection; injection runs before
        // super.onCreate.
        if (!injected) {
            injected = true;
            // this is cast to App, so a subclass other than App fails here with
            // ClassCastException.
            AppComponent component = (AppComponent) ((AppInjector) getComponent());
            ((App) this).appState = (AppState) component.locationSource.get();
        }
        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        return componentManager.getComponent();
    }
}
