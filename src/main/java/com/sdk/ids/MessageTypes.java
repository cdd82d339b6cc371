/*
 * Each instance draws four fresh ids from IdGenerator, so its types differ from those of any other
 * instance.
 */
package com.sdk.ids;

/**
 * The message types of a device's events.
 */
public final class MessageTypes {
    public final StateId startedType = new StateId(IdGenerator.generate());
    public final StateId updatedType = new StateId(IdGenerator.generate());
    public final StateId failureType = new StateId(IdGenerator.generate());
    public final StateId completedType = new StateId(IdGenerator.generate());
}
