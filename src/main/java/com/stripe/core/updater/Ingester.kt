package com.stripe.core.updater

/** Takes in an update [T], giving [R] (CoreUpdateModule's ingester). Only its type is named. */
interface Ingester<T, R>
