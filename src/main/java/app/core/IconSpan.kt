package app.core

/** A drawable standing in text in place of one character. */
typealias IconSpan = AppNameProvider
