package app.core

import androidx.media3.common.util.Consumer

/** Receives the timed cues a subtitle parser emits (media3's Consumer). */
fun interface CueConsumer : Consumer<TimedCues>
