/*
 * Computes a value on the first read, caches it, and lets later reads skip the lock. The volatile
 * cache starts at a private marker object, so a null result still counts as computed. The instance
 * itself serves as the lock.
 */
package app.util

import java.io.Serializable

public class SynchronizedLazy<out T: Any>(initializer: () -> T?) : Lazy<T?>, Serializable {
    private var initializer: (() -> T?)? = initializer

    @Volatile private var cachedValue: Any? = Uninitialized

    private val lock = this


    override val value: T?
        get() {
            val current = cachedValue
            if (current !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return current as T?
            }
            // Double-checked locking: only one thread runs the initializer.
            return synchronized(lock) {
                val stored = cachedValue
                if (stored !== Uninitialized) {
                    @Suppress("UNCHECKED_CAST")
                    stored as T?
                } else {
                    // If the initializer throws, the cache keeps the marker and the initializer is
                    // kept, so the next read calls it again.
                    val computed = initializer!!()
                    cachedValue = computed
                    // Dropping the initializer lets what it captured be collected; it is never
                    // called again once the cache holds a result.
                    initializer = null
                    computed
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== Uninitialized

    override fun toString(): String {
        // Reads value only once it is cached, so printing never runs the initializer; a null
        // result prints "null".
        return if (cachedValue !== Uninitialized) value.toString()
        else "Lazy value not initialized yet."
    }
}

/** The empty state, distinct from any value the initializer can give. */
private object Uninitialized
