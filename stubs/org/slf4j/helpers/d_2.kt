// Stands in for the renamed helper class org.slf4j.helpers.d_2 that the code calls: an R8-merged
// class of static helpers. Each member hands on to the library it was taken from.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package org.slf4j.helpers

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.pack
import androidx.compose.ui.unit.sp

object d_2 {
    /** The paired Bluetooth devices; empty without an adapter or the permission to list them. */
    @JvmStatic
    fun m(context: Context): List<BluetoothDevice> = runCatching {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.bondedDevices?.toList()
    }.getOrNull() ?: emptyList()

    /** Compose's TextUnit pack(unitType, value) as a raw value. */
    @JvmStatic
    fun S(unitType: Long, value: Float): Long = pack(unitType, value).packedValue

    /** [value].sp as a raw value. */
    @JvmStatic
    fun F(value: Int): Long = value.sp.packedValue

    /** TextUnit's arithmetic check: the value must not be unspecified. */
    @JvmStatic
    fun q(value: Long) = require(!TextUnit(value).isUnspecified) { "Cannot perform operation for Unspecified type." }

    /**
     * A kiosk icon: its art is not in the tree, so each icon shows as a plain filled circle in
     * [color], named by the icon for accessibility and the launcher.
     */
    @Composable
    fun c(icon: Any, color: Color, modifier: Modifier = Modifier, size: Dp = 24.dp, strokeWidth: Dp = 2.dp) {
        Canvas(modifier.size(size).semantics { contentDescription = icon.toString() }) {
            drawCircle(color, radius = this.size.minDimension * 0.4f)
        }
    }

    /** [c] in its compiled form, with raw colour and dp values and the default mask. */
    @JvmStatic
    fun c(icon: Any, color: Long, modifier: Modifier?, size: Float, strokeWidth: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.invokeComposable {
            c(
                icon,
                Color(color.toULong()),
                if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 8 != 0) 24.dp else size.dp,
                if (defaults and 16 != 0) 2.dp else strokeWidth.dp,
            )
        }
    }
}
