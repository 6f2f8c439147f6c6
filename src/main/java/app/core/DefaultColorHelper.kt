package app.core

/** The helper of no particular kind, shared as [AvatarColorHelper.DEFAULT]. */
class DefaultColorHelper : AvatarColorHelper(1)
