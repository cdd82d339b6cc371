package com.s.components;

/**
 * A part of the SDK that the component registry holds and initialises once added.
 */
public interface Component {
    void init();
}
