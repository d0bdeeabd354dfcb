/*
 * Registers AppleAuthViewModel with Hilt's ViewModel support through two modules. BindsModule is
 * installed in ViewModelComponent and puts the view model into the @HiltViewModelMap map under its
 * lazily resolved class key. KeyModule is installed in the activity-retained component and adds a
 * true entry to the key set under the same key, marking that a binding exists for this class.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module that contains bindings to put the dependencies of {@link AppleAuthViewModel}.
 */
public final class AppleAuthViewModel_HiltModules {
  private AppleAuthViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binding the concrete type to ViewModel under the qualifier places it in Hilt's view model
     * map and no other.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppleAuthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppleAuthViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AppleAuthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key in the key set is used, so the value is a constant.
      return true;
    }
  }
}
