/*
 * Builds one dot drawable per call: the delegate supplies the item's color, and the configured
 * shape selects a filled CircleDot, a SectorDrawable, or a CircleDot with its default fill.
 */
package app.core

import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape
import java.util.Random

class DotsIconFactory(
    private val shape: Shape,
    private val delegate: DotsDelegate,
) : IconDrawer {
    /**
     * Only item and the stored shape affect the result; index, position and random are not read
     * here.
     */
    override suspend fun createDot(
        index: Int,
        item: InnerDotsData,
        position: Int,
        random: Random
    ): Drawable {
        val dotColor = delegate.colorFor(item).value
        return when (shape) {
            Shape.DOT -> {
                CircleDot(
                    color = dotColor,
                    filled = true,
                )
            }
            Shape.SECTOR -> {
                SectorDrawable(
                    color = dotColor,
                )
            }
            Shape.CIRCLE -> {
                CircleDot(
                    color = dotColor,
                )
            }
        }
    }

    companion object
}
