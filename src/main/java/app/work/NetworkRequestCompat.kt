/*
 * Holds one nullable wrapped object, with a log tag made by WorkManager's Logger.
 */
package app.work

data class NetworkRequestCompat(@JvmField val wrapped: Any?) {

    companion object {
        @JvmField
        val TAG: String = androidx.work.Logger.tagWithPrefix("NetworkRequestCompat")
    }


}
