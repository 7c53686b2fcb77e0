// Stand-in for dagger.internal.Provider (minified e7.a): the app's ValueProvider.
package e7

interface a : inject.ValueProvider
