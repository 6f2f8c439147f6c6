package app.core

class FlowCollectStep(
  private val host: Owner,
  private val flowArg: BaseIconLoader,
  private val collector: Collector
) {

  suspend fun run() {
    val resultPair = app.core.ResultPair(collector, null)
    host.helpLinks.collectFlow(flowArg, resultPair, false)
  }
}
