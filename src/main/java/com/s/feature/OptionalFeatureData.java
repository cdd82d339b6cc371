package com.s.feature;

/**
 * The optional features the terminal's configuration supports for the transaction: data storage,
 * extended logging (the dashboard) and the third optional feature (build).
 */
public final class OptionalFeatureData {
    public final boolean dataStorageSupported;
    public final boolean dashboardSupported;
    public final boolean buildSupported;

    public OptionalFeatureData(boolean dataStorageSupported, boolean dashboardSupported, boolean buildSupported) {
        this.dataStorageSupported = dataStorageSupported;
        this.dashboardSupported = dashboardSupported;
        this.buildSupported = buildSupported;
    }
}
