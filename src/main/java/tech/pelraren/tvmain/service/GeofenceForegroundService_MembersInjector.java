/*
 * Supplies a GeofenceForegroundService with an Android Context and a coroutine scope taken from
 * two Dagger providers. The providers are stored at construction. injectMembers fetches one value
 * from each per call and writes it through static setters that assign the service's fields
 * directly.
 */
package tech.pelraren.tvmain.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GeofenceForegroundService_MembersInjector implements MembersInjector<GeofenceForegroundService> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public GeofenceForegroundService_MembersInjector(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<GeofenceForegroundService> create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new GeofenceForegroundService_MembersInjector(contextProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(GeofenceForegroundService instance) {
    // Context is assigned first, then the scope. Each provider's get runs on every injection, so
    // repeated calls replace both fields with fresh provider results.
    injectContext(instance, contextProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectContext(GeofenceForegroundService instance, Context context) {
    instance.context = context;
  }

  public static void injectCoroutineScope(GeofenceForegroundService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
