// Stand-in for androidx.core's core-ktx `String.toUri()` (the AAR is not served): parses the
// string with the platform's Uri.parse, as the library does.
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
