package com.gardatia.engine;

/**
 * What a rule sees while it runs: the data resolved for its chain, and the ways to leave the rule.
 * Each rule ends by calling exactly one of the exits: proceed hands on to the next rule, the others
 * settle the outcome.
 */
public interface FlowContext {
    Object data();

    void proceed();

    void decline();

    void goOnline();

    void complete();

    void switchInterface();
}
