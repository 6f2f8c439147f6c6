package app.core

/** Takes the events of a stream (kotlinx.coroutines' FlowCollector). */
typealias EventCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
