/*
 * Declares the method an injection component calls to fill an AuthCompleteFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface AuthCompleteFragment_GeneratedInjector {
  void injectAuthCompleteFragment(AuthCompleteFragment authCompleteFragment);
}
