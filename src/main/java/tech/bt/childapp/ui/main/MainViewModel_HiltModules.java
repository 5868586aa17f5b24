package tech.bt.childapp.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link MainViewModel} in the view model map.
 */
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  /**
   * Provides the map key marking {@link MainViewModel} as present.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean only marks MainViewModel as present in the key map. LazyClassKey keeps the class
     * from loading until its key is looked up.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds {@link MainViewModel} as a {@link ViewModel} into the map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the same key to the injectable MainViewModel, so the ViewModel map yields an instance
     * built with its repository.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    public abstract ViewModel binds(MainViewModel viewModel);
  }
}
