package app.core

/** What an image loader builder hands out: the built loader. */
class ImageLoaderHandle(@JvmField val core: ImageLoaderCore)
