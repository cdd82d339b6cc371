/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package be.zallelin.kiosk.pay;

public interface PaymentMarker {}
