package be.zallelin.kiosk.data

/**
 * Bepaalt welke achtergrond gekozen wordt (kleur / afbeelding / video) uit de layout-config.
 *
 * - "video" → VIDEO als er een video beschikbaar is, anders afbeelding, anders kleur
 * - "image" → IMAGE als er een afbeelding beschikbaar is, anders kleur
 * - overig ("color") → COLOR
 */
object BackgroundKindResolver {
    /**
     * Only the exact strings "video" and "image" are matched. Any other type value yields COLOR.
     */
    fun resolveBackgroundKind(
        background: LayoutBackground,
        hasImage: Boolean,
        hasVideo: Boolean,
    ): BackgroundKind = when (background.type) {
        "video" -> when {
            // Video comes first. Without a video, an image is still preferred over plain colour.
            hasVideo -> BackgroundKind.VIDEO
            hasImage -> BackgroundKind.IMAGE
            else -> BackgroundKind.COLOR
        }
        "image" -> if (hasImage) BackgroundKind.IMAGE else BackgroundKind.COLOR
        else -> BackgroundKind.COLOR
    }
}
