/*
 * Declares the method an injection component calls to fill an AuthFragment's members.
 */
package tech.bt.childapp.ui.auth;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
