/*
 * Declares the method an injection component calls to fill a HomeFragment's members.
 */
package tech.bt.childapp.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
