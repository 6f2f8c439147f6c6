package app.core

/** What FilterHolder's type 10 role runs when the watched backup state calls for it. */
typealias HomeSectionState = ActionRunner
