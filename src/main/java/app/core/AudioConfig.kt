package app.core

/** The audio attributes of a player (media3's AudioAttributes). */
typealias AudioConfig = androidx.media3.common.AudioAttributes
