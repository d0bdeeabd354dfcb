package pear.to.pear.test.last.p2plasttest.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pear.to.pear.test.last.p2plasttest.data.repository.BillingRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public MainViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves the repository from the provider on every call, so each get() builds a new view
    // model with whatever instance the provider yields.
    return newInstance(billingRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new MainViewModel_Factory(billingRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider, letting other generated code construct the view
   * model from an already resolved repository.
   */
  public static MainViewModel newInstance(BillingRepository billingRepository) {
    return new MainViewModel(billingRepository);
  }
}
