package app.core

/** A block of statements, run in order by a scope's evaluateAll. */
class Block(private val statements: List<ScriptValue>) : ScriptValue() {
    /** The statement positions, first to last. */
    fun indices(): Iterator<Int> = statements.indices.iterator()

    fun statementAt(index: Int): ScriptValue = statements[index]
}
