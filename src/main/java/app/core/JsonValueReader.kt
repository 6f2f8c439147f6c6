package app.core

/** A reader of Lottie animation JSON: Lottie's [com.airbnb.lottie.parser.moshi.JsonReader]. */
typealias JsonValueReader = com.airbnb.lottie.parser.moshi.JsonReader
