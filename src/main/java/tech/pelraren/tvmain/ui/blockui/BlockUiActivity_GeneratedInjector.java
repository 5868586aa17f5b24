/*
 * Declares the method a dependency component implements to fill BlockUiActivity's fields.
 */
package tech.pelraren.tvmain.ui.blockui;

public interface BlockUiActivity_GeneratedInjector {
  void injectBlockUiActivity(BlockUiActivity blockUiActivity);
}
