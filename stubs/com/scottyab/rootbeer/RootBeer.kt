// Stand-in for the RootBeer root-detection library (served only as an Android AAR): the members
// the SDK's tap-to-pay module calls when it builds its pre-flight checks.
package com.scottyab.rootbeer

import android.content.Context

class RootBeer(private val context: Context) {
    /** Whether the library writes its findings to the log. */
    var logging: Boolean = true

    /** Whether the build is signed with test keys or a su binary is installed. */
    fun isRooted(): Boolean =
        android.os.Build.TAGS?.contains("test-keys") == true ||
            SU_PATHS.any { java.io.File(it).exists() }

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/bin/su")
    }
}
