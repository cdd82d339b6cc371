/*
 * Empty final class with no fields or methods, usable only by identity or type.
 */
package be.zallelin.kiosk.data;

public final class UnsetMarker {
}
