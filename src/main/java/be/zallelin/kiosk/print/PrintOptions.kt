package be.zallelin.kiosk.print

/** How receipts are laid out: paper width in mm, character table, QR as a raster image or the printer's own QR command. */
data class PrintOptions(
    val paperWidth: Int,
    val codePage: CodePage,
    val qrAsImage: Boolean,
)
