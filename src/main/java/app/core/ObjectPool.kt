package app.core

import androidx.core.util.Pools

/** A pool of at most maxSize reusable objects (androidx's simple pool). */
class ObjectPool(maxSize: Int) : Pools.SimplePool<Any>(maxSize)
