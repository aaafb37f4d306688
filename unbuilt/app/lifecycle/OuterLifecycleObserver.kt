/*
 * Holds a reference to the outer host and receives its lifecycle events, but reacts to none of
 * them.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OuterLifecycleObserver(val outer: LifecycleHost) : LifecycleEventObserver {
    // Lifecycle events are ignored.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
