// Stand-in for androidx.core's ContextCompat (the AndroidX core AAR is not served here): the
// permission check the SDK calls, handed on to the platform Context.
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
