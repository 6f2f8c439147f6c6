package app.core

/** Tells which paid features the user has now. */
interface FeatureProvider {
    fun currentFeatures(): FeatureSet
}
