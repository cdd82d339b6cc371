package com.s.kt

import android.content.res.ColorStateList
import android.widget.ImageView

/**
 * Tints an image's foreground (the drawable) and background; a null color clears that tint.
 */
object ImageTinting {
    fun tint(imageView: ImageView, foregroundTintColor: Int?, backgroundTintColor: Int?) {
        imageView.imageTintList = foregroundTintColor?.let { ColorStateList.valueOf(it) }
        imageView.backgroundTintList = backgroundTintColor?.let { ColorStateList.valueOf(it) }
    }
}
