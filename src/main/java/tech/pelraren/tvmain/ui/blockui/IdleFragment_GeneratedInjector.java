/*
 * Declares the method a dependency component implements to fill IdleFragment's fields.
 */
package tech.pelraren.tvmain.ui.blockui;

public interface IdleFragment_GeneratedInjector {
  void injectIdleFragment(IdleFragment idleFragment);
}
