/*
 * Runs an HTTP fetch through HttpFetcher and wraps the result as a SourceResult with a resolved
 * MIME type. The request and response holders carry state between calls: request.factory keeps the
 * cache snapshot, response.factory the cached response.
 */
package app.core

import okhttp3.Request
import okhttp3.Response

// Stores the response in the cache and returns its source; without a cache entry the body is read into memory.
private suspend fun fetchBody(
  request: TextHolder,
  client: HttpFetcher,
  response: TextHolder,
  service: Request,
  loader: Response,
): Any? {
  val body = HttpFetcher.execute(
    client,
    request.factory as CacheSnapshot?,
    response.factory as Response?,
    service,
    loader,
  )
  // Assigned even when null, so an older snapshot is dropped.
  request.factory = body
  if (body != null) {
    response.factory = client.toCachedResponse(body)
    val url = client.toSource(request.factory as CacheSnapshot)
    // A missing header gives null, and the MIME type then comes from client.url alone.
    val type = (response.factory as Response?)?.headers?.get("Content-Type")
    return SourceResult(
      url,
      HttpFetcher.resolveMimeType(client.url, type),
      4
    )
  }
  // Throws IllegalStateException when the network response has no body.
  val data = loader.body ?: error("body == null")
  // An empty body yields null rather than a source.
  return data.readBuffer()
    .takeIf { it.size > 0L }
    ?.let { buffer ->
      BufferedImageSource(
        buffer,
        client.fileSystem(),
        null
      )
    }?.let { transform ->
      val type = loader.headers.get("Content-Type")
      SourceResult(
        transform,
        HttpFetcher.resolveMimeType(client.url, type),
        4
      )
    }
}
