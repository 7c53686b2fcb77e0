/*
 * Activity-level injection component that holds the app component, the activity module and the
 * activity taken from that module, and hands that activity out as its host. Its router and helper
 * providers are memoized, so each component instance yields one value per binding.
 */
package app.di;

import android.app.Activity;

import app.parcel.TaggedValue;

import component.ComponentMarker;

import flow.FlowInjector;

import host.HostInjector;

import inject.ValueProvider;

import page.PageInjector;

import providers.MemoizedProvider;

import screen.ScreenInjector;

import view.ViewInjector;

public final class ActivityComponent implements ScreenInjector, FlowInjector, PageInjector, HostInjector, ViewInjector, ComponentMarker {
    public final AppComponent component;
    public final ActivityModule module;
    public final Activity activity;
    // Activity-scoped: one router and one helper per component (bindings 0 and 2).
    public final ValueProvider activityRouterProvider = MemoizedProvider.of(new TaggedValue(this, 0, 9));
    public final ValueProvider activityHelperProvider = MemoizedProvider.of(new TaggedValue(this, 2, 9));

    public ActivityComponent(AppComponent component, FragmentComponent fragmentComponent, ActivityModule module) {
        this.component = component;
        this.module = module;
        // The activity is read from the module once, here, so later changes to module.activity do
        // not reach hostActivity.
        this.activity = module.activity;
    }

    public Activity hostActivity() {
        return activity;
    }

}
