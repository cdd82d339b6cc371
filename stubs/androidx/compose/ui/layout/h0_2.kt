// Stand-in for the renamed LayoutCoordinates members (ui.layout of the minified Compose the
// decompiled screens call), with offsets and sizes packed.
package androidx.compose.ui.layout

/** LayoutCoordinates.parentLayoutCoordinates. */
fun LayoutCoordinates.C(): LayoutCoordinates? = parentLayoutCoordinates

/** LayoutCoordinates.localPositionOf(source, offset), offsets packed as (x bits << 32) | y bits. */
fun LayoutCoordinates.j(source: LayoutCoordinates, offset: Long): Long {
    val position = localPositionOf(
        source,
        androidx.compose.ui.geometry.Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())),
    )
    return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
}

/** LayoutCoordinates.size, packed as (width << 32) | height. */
fun LayoutCoordinates.r(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
