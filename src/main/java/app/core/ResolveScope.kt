package app.core

/** The list items a resolve covers ([DefinitionResolver.resolve]). */
class ResolveScope(@JvmField val items: List<BaseIconLoader>)
