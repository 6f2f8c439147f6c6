package app.core

/** Collects the rows of an option list; nextId is the id the next row gets. */
class OptionListBuilder {
    @JvmField
    var nextId = 0

    @JvmField
    val entries = ArrayList<OptionEntry>()
}
