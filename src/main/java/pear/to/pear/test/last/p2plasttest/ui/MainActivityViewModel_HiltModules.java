/*
 * Declares two Dagger modules for MainActivityViewModel. The first binds the view model into a map
 * of ViewModel instances. The second adds a boolean entry to a separate map. Both use the same
 * lazily resolved class key.
 */
package pear.to.pear.test.last.p2plasttest.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module that contains bindings to put the dependencies of {@link MainActivityViewModel}.
 */
public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binding the concrete type to ViewModel lets the map hand out MainActivityViewModel wherever
     * a ViewModel is looked up by this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MainActivityViewModel.class)
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MainActivityViewModel.class)
    public static boolean provide() {
      // The constant true carries no choice; only the map entry under the class key is
      // contributed.
      return true;
    }
  }
}
