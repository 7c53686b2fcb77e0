package app.di;

import component.ComponentMarker;

import flow.FlowInjector;

import host.HostInjector;

import page.PageInjector;

import screen.ScreenInjector;

import view.ViewInjector;

/**
 * Holds the app-wide component and this activity's module; app-level providers are reached through
 * component.
 */
public final class ActivityComponent implements ScreenInjector, FlowInjector, PageInjector, HostInjector, ViewInjector, ComponentMarker {
    public final AppComponent component;
    public final ActivityModule module;

    public ActivityComponent(AppComponent component, FragmentComponent fragmentComponent, ActivityModule module) {
        this.component = component;
        this.module = module;
    }

}
