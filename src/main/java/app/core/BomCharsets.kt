package app.core

import java.io.IOException
import java.nio.charset.Charset
import okhttp3.internal.readBomAsCharset as okhttpReadBomAsCharset
import okio.BufferedSource

/**
 * The charset that a byte order mark at the start of [source] names (the mark is consumed), else
 * [default]: OkHttp's readBomAsCharset.
 */
@Throws(IOException::class)
fun readBomAsCharset(source: BufferedSource, default: Charset): Charset = source.okhttpReadBomAsCharset(default)
