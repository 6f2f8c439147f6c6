package app.core

import java.util.Random

/**
 * Draws a generated icon for an icon resource: the colours come from the source, the result is
 * the shaped icon for the given size.
 */
interface IconGenerator {
    suspend fun createIcon(iconRes: Int, source: IconSource, size: Int, random: Random): Any
}
