package app.core

/** The round picture of a review's author. */
typealias Avatar = AvatarPresentation
