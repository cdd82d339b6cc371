/*
 * Memberless interface giving result values such as ActiveState a common type.
 */
package be.zallelin.kiosk.data;

public interface ResultMarker {
}
