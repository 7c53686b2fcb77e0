/*
 * Holds state shared across the app: repositories for regions, profile and active orders, a menu
 * store, a scope bound to the main dispatcher and a ready flag. Field initializers and the
 * instance block run in textual order, so the block runs after the repositories and the menu
 * exist.
 */
package app.di;

import app.cart.CartViewModel;
import app.repository.ProfileRepository;
import app.repository.RegionRepository;

import concurrency.DispatcherRegistry;
import concurrency.ScopeFactory;

import repository.ActiveOrdersRepository;

import scheduling.WorkerDispatcher;

import scopes.BoundScope;
import scopes.MainDispatcherSource;

import state.StateValue;

public final class AppState {

    public final BoundScope scope;
    public final StateValue ready;

    // The data every screen shares: the regions, the signed-in profile, the active orders and the
    // menu the carts read.
    public final RegionRepository regionRepository = new RegionRepository();
    public final ProfileRepository profileRepository = new ProfileRepository();
    public final ActiveOrdersRepository activeOrdersRepository = new ActiveOrdersRepository();
    /**
     * The menu store starts with an empty item list.
     */
    public final CartViewModel.MenuItemStore menu = new CartViewModel.MenuItemStore(java.util.Collections.emptyList());

    {
        WorkerDispatcher dispatcher;
        dispatcher = DispatcherRegistry.defaultDispatcher;
        scope = ScopeFactory.create(MainDispatcherSource.dispatcher);
        // ready starts false; scope and ready are final, so this block is the only place they are
        // set.
        ready = StateValue.of(false);
    }
}
