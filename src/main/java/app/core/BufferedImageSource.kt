package app.core

import okio.Buffer

/** An image source over bytes already read into memory. */
fun BufferedImageSource(buffer: Buffer, fileSystem: Factory, owner: HolderOwner?): HolderApi =
    CloseableHolder(SessionImpl(SessionSource(buffer)), fileSystem, owner)
