/*
 * Returns the presets from the repository's background refresh, if there are any, followed by the
 * vote items from the resolver's store in a random order.
 */
package app.core

import java.util.ArrayList
import java.util.Collections

internal suspend fun ShuffleIconsCoroutine(owner: PaletteHost): List<Any> {
    val presets = (owner.itemRepository as ItemRepository).refreshInBackground()
    val combined = ListBuffers.createBuffer()
    if (presets != null) {
        combined.add(presets)
    }
    val styleItems = CollectionMapper.toMutableList((owner.resolver as DefinitionResolver).store.getAll())
    Collections.shuffle(styleItems)
    val shuffledVotes: MutableList<AppVoteItem> = ArrayList()
    val iterator: Iterator<*> = styleItems.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        // Filtering after the shuffle keeps the votes in shuffled order: store [A, x, B] may
        // become [B, x, A], which gives [P, B, A] with presets P.
        val vote = item as? AppVoteItem ?: continue
        shuffledVotes.add(vote)
    }
    combined.addAll(shuffledVotes)
    return ListBuffers.freezeOrEmpty(combined)
}
