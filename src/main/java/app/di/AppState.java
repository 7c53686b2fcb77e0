package app.di;

import concurrency.DispatcherRegistry;
import concurrency.ScopeFactory;

import scheduling.WorkerDispatcher;

import scopes.BoundScope;
import scopes.MainDispatcherSource;

import state.StateValue;

public final class AppState {

    public final BoundScope scope;
    public final StateValue ready;

    {
        WorkerDispatcher dispatcher;
        dispatcher = DispatcherRegistry.defaultDispatcher;
        // The scope runs on the main dispatcher; ready starts false until something sets it.
        scope = ScopeFactory.create(MainDispatcherSource.dispatcher);
        ready = StateValue.of(false);
    }
}
