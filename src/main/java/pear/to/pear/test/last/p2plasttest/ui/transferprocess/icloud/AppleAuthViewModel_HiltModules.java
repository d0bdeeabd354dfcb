package pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module that contains bindings to put the dependencies of {@link AppleAuthViewModel}.
 */
public final class AppleAuthViewModel_HiltModules {
  private AppleAuthViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds the view model to the class-keyed map that view model creation looks up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppleAuthViewModel.class)
    public abstract ViewModel binds(AppleAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the presence of this key matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppleAuthViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
