package com.stripe.stripeterminal.internal.common.adapter

/** Gives the simulated adapter its [SimulatorMetadata]. Only its type is named. */
interface SimulatorMetadataProvider
