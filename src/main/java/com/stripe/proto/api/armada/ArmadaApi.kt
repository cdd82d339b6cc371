package com.stripe.proto.api.armada

/** The update service's API, which UpdateClient talks to. No caller names a call of it. */
interface ArmadaApi
