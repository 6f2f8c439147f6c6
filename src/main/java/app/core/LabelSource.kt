package app.core

/** Loads what a dialog's label stands for; [ContextLoadTask] reads the label from its dialog. */
interface LabelSource {
    suspend fun loadLabel(label: CharSequence?): Any?
}
