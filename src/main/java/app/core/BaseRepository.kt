package app.core

/** A repository that a [SuspendBinding] resolves a scope through ([DefinitionResolver]). */
interface BaseRepository
