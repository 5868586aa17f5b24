/*
 * Declares the method an injection component calls to fill a MainActivity's members.
 */
package tech.bt.childapp.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
