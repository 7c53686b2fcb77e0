/*
 * Fragment-level component that keeps the app component and a single provider; the provider is
 * memoized around a SwitchFactory, so each component instance yields one value from it.
 */
package app.di;

import component.ComponentMarker;

import factories.SwitchFactory;

import inject.ValueProvider;

import providers.MemoizedProvider;

import wiring.LifecycleEntryPoint;
import wiring.RetainedEntryPoint;

public final class FragmentComponent implements RetainedEntryPoint, LifecycleEntryPoint, ComponentMarker {
    public final AppComponent component;
    public final FragmentComponent self = this;
    public final ValueProvider provider;

    public FragmentComponent(AppComponent component) {
        this.component = component;
        this.provider = MemoizedProvider.of(new SwitchFactory(9));
    }

}
