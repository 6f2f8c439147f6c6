package core

/** The name HomeActivity gives [LazyFactory]. */
typealias Lazies = LazyFactory
