package app.core

/** What a list page loads: its rows ([list]) and the sections the scrollbar shows for them. */
class LoadedItems<T>(@JvmField val list: T, @JvmField val sections: List<SectionItem>)
