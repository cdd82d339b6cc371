/*
 * An empty interface; Failed implements it as one kind of result.
 */
package be.zallelin.kiosk.flow;

public interface FlowResult {}
