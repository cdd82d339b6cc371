package be.zallelin.kiosk.flow

/** The customer skipped the destination; the driver is told on board. */
data object NoDestination : FlowMarker
