/*
 * Builds AppleAuthViewModel instances for Dagger from a provider of Context.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleAuthViewModel_Factory implements Factory<AppleAuthViewModel> {
  private final Provider<Context> contextProvider;

  public AppleAuthViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the provider for a Context on each call and passes it to newInstance, so every get()
   * constructs a new view model.
   */
  @Override
  public AppleAuthViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static AppleAuthViewModel_Factory create(Provider<Context> contextProvider) {
    return new AppleAuthViewModel_Factory(contextProvider);
  }

  /**
   * Static path that constructs directly from a Context already in hand, with no provider
   * involved.
   */
  public static AppleAuthViewModel newInstance(Context context) {
    return new AppleAuthViewModel(context);
  }
}
