package com.stripe.cots.common

import android.content.Context
import android.content.pm.ApplicationInfo

/** Taps are refused in a debuggable application. */
internal val Context.isApplicationUnsupported: Boolean
    get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
