package core

/**
 * HomeActivity's name for [app.core.DrawableTints], whose `isRtl` field it sets from the
 * configuration and the scrollbar reads.
 */
typealias TextDirection = app.core.DrawableTints
