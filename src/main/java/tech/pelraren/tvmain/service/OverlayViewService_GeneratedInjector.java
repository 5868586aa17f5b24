/*
 * Declares the method a dependency component implements to fill OverlayViewService's fields.
 */
package tech.pelraren.tvmain.service;

public interface OverlayViewService_GeneratedInjector {
  void injectOverlayViewService(OverlayViewService overlayViewService);
}
