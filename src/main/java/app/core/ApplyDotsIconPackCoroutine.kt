/*
 * Builds a dots icon-pack config with dot shapes and the app-colour palette and applies it through
 * the owner's palette host; the class wraps that same call as a launchable suspend block.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape

internal suspend fun ApplyDotsIconPackCoroutine(owner: DotsOwner) {
    val config = DotsIconPackConfig(Shape.DOT, ColorPalette.APP_COLORS)
    owner.paletteHost.applyPalette(config)
}

/** [ApplyDotsIconPackCoroutine] of [owner] as a block to launch; [completion] is not used. */
class ApplyDotsIconPackCoroutine(private val owner: DotsOwner, completion: kotlin.coroutines.Continuation<*>?) : suspend (Any?) -> Unit {
    /**
     * The scope argument is ignored, so each invoke applies the same config again.
     */
    override suspend fun invoke(scope: Any?) = ApplyDotsIconPackCoroutine(owner)
}
