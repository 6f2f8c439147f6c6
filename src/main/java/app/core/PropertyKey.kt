package app.core

/** An item whose icon is loaded, keyed by its item info ([BaseIconLoader]). */
typealias PropertyKey = BaseIconLoader

/** The query of one Purchase row by its token ([BranchFunction]'s branch 12), among its other branches. */
typealias SuspendLambda4 = BranchFunction
