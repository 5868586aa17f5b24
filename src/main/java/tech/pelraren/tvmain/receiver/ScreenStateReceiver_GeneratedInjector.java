/*
 * Declares the one method through which a component injects a ScreenStateReceiver.
 */
package tech.pelraren.tvmain.receiver;

public interface ScreenStateReceiver_GeneratedInjector {
  void injectScreenStateReceiver(ScreenStateReceiver screenStateReceiver);
}
