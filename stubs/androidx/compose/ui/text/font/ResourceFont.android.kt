// Stand-in for Android Compose's `Font(resId, weight)` (a font from the app's res/font), which Compose
// desktop lacks: the font file is read from the running application's resources when first used.
@file:JvmName("AndroidResourceFontKt")

package androidx.compose.ui.text.font

import android.app.ActivityThread
import androidx.compose.ui.text.platform.Font as PlatformFont

fun Font(resId: Int, weight: FontWeight): Font {
    val resources = ActivityThread.currentApplication().resources
    return PlatformFont(resources.getResourceEntryName(resId), {
        resources.openRawResource(resId).use { it.readBytes() }
    }, weight)
}
