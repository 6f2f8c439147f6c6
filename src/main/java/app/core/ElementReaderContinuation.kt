package app.core

// Reads one element, dispatching on the next token; objects are read through the recursive scope.
internal fun ElementReader.readElementBlock(): suspend DeepRecursiveScope<Unit, Element>.(Unit) -> Element = {
    val source = this@readElementBlock.source as TokenSource
    when (source.peekToken().toInt()) {
        1 -> readBoolean(true)
        0 -> readBoolean(false)
        6 -> readValue()
        8 -> readNull()
        else -> source.fail("Can't begin reading element, unexpected token")
    }
}
