package com.stripe.core.updater

/** Applies an update [T], giving [R] (CoreUpdateModule's BBPOS applicator). Only its type is named. */
interface Applicator<T, R>
