package app.core

/** A value or node of the script interpreter that FilterHolder's type 16 scopes belong to. */
open class ScriptValue {
    companion object {
        /** The value of an empty block. */
        @JvmField
        val NONE = ScriptValue()
    }
}
