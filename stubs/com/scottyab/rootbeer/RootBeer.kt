// Stand-in for the RootBeer root-detection library (served only as an Android AAR): the members
// the SDK's tap-to-pay module calls when it builds its pre-flight checks.
package com.scottyab.rootbeer

import android.content.Context

class RootBeer(private val context: Context) {
    /** Whether the library writes its findings to the log. */
    var logging: Boolean = true
}
