package com.s.serialization;

/**
 * Something that can be switched on and off.
 */
public interface Switchable {
    void setEnabled(boolean enabled);
}
