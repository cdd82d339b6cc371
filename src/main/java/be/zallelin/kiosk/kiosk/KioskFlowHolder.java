/*
 * An empty final class with no fields or methods.
 */
package be.zallelin.kiosk.kiosk;

public final class KioskFlowHolder {}
