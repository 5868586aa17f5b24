/*
 * Declares the one method through which a component injects a BootCompleteReceiver.
 */
package tech.pelraren.tvmain.receiver;

public interface BootCompleteReceiver_GeneratedInjector {
  void injectBootCompleteReceiver(BootCompleteReceiver bootCompleteReceiver);
}
