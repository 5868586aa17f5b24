/*
 * Declares a single contract for filling the injected fields of a BtApplication instance.
 */
package tech.bt.childapp;

public interface BtApplication_GeneratedInjector {
  void injectBtApplication(BtApplication btApplication);
}
