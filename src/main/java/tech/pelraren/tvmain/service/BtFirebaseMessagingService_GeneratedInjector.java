/*
 * Declares the method a dependency component implements to fill BtFirebaseMessagingService's
 * fields.
 */
package tech.pelraren.tvmain.service;

public interface BtFirebaseMessagingService_GeneratedInjector {
  void injectBtFirebaseMessagingService(BtFirebaseMessagingService btFirebaseMessagingService);
}
