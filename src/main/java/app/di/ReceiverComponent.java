/*
 * Component for receivers, services, workers and jobs that only keeps the app component and the
 * activity module it was given.
 */
package app.di;

import component.ComponentMarker;

import jobs.JobInjector;

import receivers.ReceiverInjector;

import services.ServiceInjector;

import workers.WorkerInjector;

public final class ReceiverComponent implements ReceiverInjector, ServiceInjector, WorkerInjector, JobInjector, ComponentMarker {
    public final AppComponent component;
    public final ActivityModule module;

    public ReceiverComponent(AppComponent component, ActivityModule module) {
        this.component = component;
        this.module = module;
    }

}
