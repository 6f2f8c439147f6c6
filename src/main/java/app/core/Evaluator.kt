package app.core

/** Evaluates script nodes in a scope (a FilterHolder of type 16). */
interface Evaluator {
    fun evaluate(scope: FilterHolder, node: ScriptValue): ScriptValue
}
