package com.s.gw;

import com.sdk.ids.StateId;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The state changes a state machine allows: for each state, the states it may move to.
 */
final class TransitionTable {
    private final Map<StateId, Set<StateId>> allowed = new HashMap<>();

    void addTransition(StateId from, StateId to) {
        allowed.computeIfAbsent(from, key -> new HashSet<>()).add(to);
    }

    boolean isTransitionAllowed(StateId from, StateId to) {
        Set<StateId> targets = allowed.get(from);
        return targets != null && targets.contains(to);
    }
}
