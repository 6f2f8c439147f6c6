package app.core

/** Styled text being built from a context ([SpanTarget], made with an empty text). */
typealias StyledTextBuilder = SpanTarget
