/*
 * Declares two Dagger modules for ServerViewModel. One binds it into a map of ViewModel instances,
 * and the other adds a true entry to a boolean map. Both use the same lazily resolved class key.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module that contains bindings to put the dependencies of {@link ServerViewModel}.
 */
public final class ServerViewModel_HiltModules {
  private ServerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binding the concrete type to ViewModel lets lookups by this class key return
     * ServerViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ServerViewModel.class)
    public abstract ViewModel binds(ServerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ServerViewModel.class)
    public static boolean provide() {
      // The returned constant is fixed; the contribution is the map entry itself.
      return true;
    }
  }
}
