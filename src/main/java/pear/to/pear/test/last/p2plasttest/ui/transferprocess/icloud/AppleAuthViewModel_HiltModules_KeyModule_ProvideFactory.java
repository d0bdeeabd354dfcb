/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, forwarding each call to the module's
 * static method.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@code Boolean} instances constructed by {@link AppleAuthViewModel_HiltModules.KeyModule#provide()}.
 */
public final class AppleAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one shared instance held by InstanceHolder; the factory keeps no state, so a
   * single instance serves every caller.
   */
  public static AppleAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppleAuthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder builds INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final AppleAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppleAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
