package com.app.options;

/**
 * The optional features the card says it supports: data storage (connected), extended logging
 * (terminalFlag), the third optional feature (billingFlag), and whether it gave its feature data.
 */
public final class CardFeatureData {
    public final boolean connected;
    public final boolean terminalFlag;
    public final boolean billingFlag;
    public final boolean hasData;

    public CardFeatureData(boolean connected, boolean terminalFlag, boolean billingFlag, boolean hasData) {
        this.connected = connected;
        this.terminalFlag = terminalFlag;
        this.billingFlag = billingFlag;
        this.hasData = hasData;
    }
}
