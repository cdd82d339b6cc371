/*
 * An empty interface with no members, usable only as a type tag.
 */
package be.zallelin.kiosk.flow;

public interface FlowTag {}
