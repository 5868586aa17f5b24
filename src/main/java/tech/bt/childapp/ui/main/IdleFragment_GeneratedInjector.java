/*
 * Declares the method an injection component calls to fill an IdleFragment's members.
 */
package tech.bt.childapp.ui.main;

public interface IdleFragment_GeneratedInjector {
  void injectIdleFragment(IdleFragment idleFragment);
}
