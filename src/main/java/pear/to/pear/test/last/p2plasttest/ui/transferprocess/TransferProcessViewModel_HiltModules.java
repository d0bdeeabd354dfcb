/*
 * Registers TransferProcessViewModel with Hilt's ViewModel support through two modules installed
 * in different components. BindsModule, in the ViewModelComponent, adds the view model to the
 * @HiltViewModelMap map under its lazily resolved class key. KeyModule, in the activity-retained
 * component, adds a true entry to the key set under the same key. The key set's entry records that
 * a binding exists for this class, so both modules must use the same key.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess;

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
 * A generated module that contains bindings to put the dependencies of {@link TransferProcessViewModel}.
 */
public final class TransferProcessViewModel_HiltModules {
  private TransferProcessViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(TransferProcessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferProcessViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(TransferProcessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is read from the key set, so the value is a fixed true.
      return true;
    }
  }
}
