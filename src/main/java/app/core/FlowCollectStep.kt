package app.core

class FlowCollectStep(
  private val host: Owner,
  private val flowArg: BaseIconLoader,
  private val collector: Collector
) : suspend (Any?) -> Unit {
  /** The form a launch takes: [completion] is not used, the block runs as its launch starts it. */
  constructor(host: Owner, flowArg: BaseIconLoader, collector: Collector, completion: kotlin.coroutines.Continuation<*>?) :
    this(host, flowArg, collector)

  override suspend fun invoke(scope: Any?) = run()

  suspend fun run() {
    val resultPair = app.core.ResultPair(collector, null)
    host.helpLinks.collectFlow(flowArg, resultPair, false)
  }
}
