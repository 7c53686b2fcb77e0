/*
 * Application-wide injection root that builds one provider per dependency from a context module
 * and assembles a few composite services from them. Most providers come from ScopedBindings with a
 * binding index; two are wrapped in a LazyProvider so their value is built once. Getters cast a
 * provider's value to its type, while the create methods build a new object on every call from
 * values the providers supply. InjectingApplication reads locationSource as the AppState.
 */
package app.di;

import analytics.AnalyticsTracker;

import app.parcel.TaggedValue;

import avatar.AvatarView;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.utils.UserDataStore;

import component.ComponentMarker;

import device.DeviceRepository;

import entry.StartupEntryPoint;

import hooks.ApplicationHooks;

import inject.ValueProvider;

import providers.LazyProvider;
import providers.MemoizedProvider;
import providers.ScopedBindings;

import repository.DeliveryRepository;
import repository.DeviceSettings;
import repository.EventRepository;
import repository.RouteRepository;

import settings.SettingsStore;

import storage.LocalStore;

import sync.SyncRepository;

import wiring.ContextModule;
import wiring.SingletonEntryPoint;

public final class AppComponent implements AppInjector, StartupEntryPoint, ApplicationHooks, SingletonEntryPoint, ComponentMarker {

    public final ContextModule dependencies;

    public final AppComponent self = this;

    public final ValueProvider locationSource;

    public final ValueProvider userDataStore;

    public final ValueProvider networkClient;

    public final ValueProvider deviceRepository;

    public final ValueProvider syncScheduler;

    public final ValueProvider eventRepository;

    public final ValueProvider appService;

    public final ValueProvider analyticsTracker;

    public final ValueProvider deviceSettings;

    public final ValueProvider database;

    public final ValueProvider settingsStore;

    public final ValueProvider sessionManager;

    public final ValueProvider notifier;

    public final ValueProvider preferences;

    public final ValueProvider alarmManager;

    public final ValueProvider geoFence;

    public final ValueProvider deliveryRepository;

    public final ValueProvider mapLoader;

    public final ValueProvider dataProvider;

    public final ValueProvider routeRepository;

    public final ValueProvider ticketService;

    public final ValueProvider photoCache;

    public final ValueProvider networkMonitor;

    public AppComponent(ContextModule dependencies) {
        this.dependencies = dependencies;
        // The index passed to ScopedBindings picks the binding; indices are assigned out of order
        // below, so the number, not the line's position, ties a field to its value.
        locationSource = ScopedBindings.of(this, 0);
        // Wrap the provider so that its value is created only once.
        ValueProvider sdkInstance = new TaggedValue(this, 2, 10);
        // A provider that is already a LazyProvider or a MemoizedProvider is kept as it is; any
        // other is wrapped in a new LazyProvider whose instance starts at UNSET and whose delegate
        // is the original provider.
        if (!(sdkInstance instanceof LazyProvider)) {
            boolean alreadyMemoized = sdkInstance instanceof MemoizedProvider;
            Object object;
            if (!alreadyMemoized) {
                object = LazyProvider.UNSET;
                LazyProvider doubleCheck = new LazyProvider();
                doubleCheck.instance = object;
                doubleCheck.delegate = sdkInstance;
                sdkInstance = doubleCheck;
            }
        }
        userDataStore = sdkInstance;
        networkClient = ScopedBindings.of(this, 3);
        deviceRepository = ScopedBindings.of(this, 4);
        syncScheduler = ScopedBindings.of(this, 5);
        eventRepository = ScopedBindings.of(this, 1);
        // The same wrapping is repeated for binding 7, whose result becomes appService;
        // sdkInstance is reused, so it must be reassigned before this second check.
        sdkInstance = new TaggedValue(this, 7, 10);
        if (!(sdkInstance instanceof LazyProvider)) {
            boolean alreadyMemoized = sdkInstance instanceof MemoizedProvider;
            Object object;
            if (!alreadyMemoized) {
                object = LazyProvider.UNSET;
                LazyProvider doubleCheck = new LazyProvider();
                doubleCheck.instance = object;
                doubleCheck.delegate = sdkInstance;
                sdkInstance = doubleCheck;
            }
        }
        appService = sdkInstance;
        analyticsTracker = ScopedBindings.of(this, 10);
        deviceSettings = ScopedBindings.of(this, 9);
        database = ScopedBindings.of(this, 11);
        settingsStore = ScopedBindings.of(this, 12);
        sessionManager = ScopedBindings.of(this, 8);
        notifier = ScopedBindings.of(this, 13);
        alarmManager = ScopedBindings.of(this, 14);
        preferences = ScopedBindings.of(this, 6);
        geoFence = ScopedBindings.of(this, 15);
        deliveryRepository = ScopedBindings.of(this, 18);
        mapLoader = ScopedBindings.of(this, 17);
        dataProvider = ScopedBindings.of(this, 16);
        routeRepository = ScopedBindings.of(this, 19);
        ticketService = ScopedBindings.of(this, 20);
        photoCache = ScopedBindings.of(this, 21);
        networkMonitor = ScopedBindings.of(this, 22);
    }

    /**
     * Builds a fresh SyncRepository on each call from the device settings, a new LocalStore from
     * createSyncHelper, the database and the settings store; it is static, so the component is
     * passed in.
     */
    public static SyncRepository createRepository(AppComponent appComponent) {
        return new SyncRepository((DeviceSettings) appComponent.deviceSettings.get(), appComponent.createSyncHelper(), (AppDatabase) appComponent.database.get(), (SettingsStore) appComponent.settingsStore.get());
    }

    /**
     * Each getter returns whatever its provider yields, cast to the declared type; a value of
     * another type fails with ClassCastException.
     */
    public final EventRepository getEventRepository() {
        return (EventRepository) eventRepository.get();
    }

    /**
     * Creates a new LocalStore on every call, but the user data store and analytics tracker it
     * receives come from the shared providers.
     */
    public final LocalStore createSyncHelper() {
        return new LocalStore((UserDataStore) userDataStore.get(), (AnalyticsTracker) analyticsTracker.get());
    }

    public final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) analyticsTracker.get();
    }

    public final DeliveryRepository getDeliveryRepository() {
        return (DeliveryRepository) deliveryRepository.get();
    }

    /**
     * Returns a new AvatarView on each call, built from the device, delivery and route
     * repositories and the user data store, in that argument order.
     */
    public final AvatarView createRouteService() {
        return new AvatarView((DeviceRepository) deviceRepository.get(), (DeliveryRepository) deliveryRepository.get(), (RouteRepository) routeRepository.get(), (UserDataStore) userDataStore.get());
    }

}
