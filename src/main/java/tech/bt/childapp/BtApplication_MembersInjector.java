/*
 * Fills the two injected fields of a BtApplication, context and workerFactory, from providers
 * supplied at construction. injectMembers pulls one value from each provider and writes it through
 * the static setters, which can also be called on their own for a single field.
 */
package tech.bt.childapp;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class BtApplication_MembersInjector implements MembersInjector<BtApplication> {
  private final Provider<Context> contextProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public BtApplication_MembersInjector(Provider<Context> contextProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<BtApplication> create(Provider<Context> contextProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new BtApplication_MembersInjector(contextProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(BtApplication instance) {
    // Context is written before workerFactory. Each get() runs at injection time, so the
    // provider's own scoping decides whether the instance is shared or new.
    injectContext(instance, contextProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectContext(BtApplication instance, Context context) {
    // Assigns the field directly, so both fields of BtApplication must stay non-private and
    // visible from this package.
    instance.context = context;
  }

  public static void injectWorkerFactory(BtApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
