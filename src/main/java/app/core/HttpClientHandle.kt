package app.core

import okhttp3.OkHttpClient

/**
 * The HTTP client as its calls see it: the OkHttp client that runs them and the FilterHolder
 * type 5 dispatcher that schedules the asynchronous ones.
 */
class HttpClientHandle(@JvmField val httpClient: OkHttpClient, @JvmField val dispatcher: FilterHolder)
