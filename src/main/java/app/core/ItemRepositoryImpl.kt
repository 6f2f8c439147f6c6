package app.core

/** The item repository as its users cast it: the one ItemRepository the dependency module binds. */
typealias ItemRepositoryImpl = ItemRepository
