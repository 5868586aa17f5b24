/*
 * Declares the one method through which a component injects a BatteryStateReceiver.
 */
package tech.pelraren.tvmain.receiver;

public interface BatteryStateReceiver_GeneratedInjector {
  void injectBatteryStateReceiver(BatteryStateReceiver batteryStateReceiver);
}
