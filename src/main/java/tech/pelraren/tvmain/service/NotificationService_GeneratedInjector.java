/*
 * Declares the method a dependency component implements to fill NotificationService's fields.
 */
package tech.pelraren.tvmain.service;

public interface NotificationService_GeneratedInjector {
  void injectNotificationService(NotificationService notificationService);
}
