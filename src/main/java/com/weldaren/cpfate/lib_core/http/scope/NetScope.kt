/*
 * A BuildScope that cancels itself when its lifecycle owner reaches one chosen event.
 */
package com.weldaren.cpfate.lib_core.http.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

open class NetScope internal constructor(
    owner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) :
    BuildScope(dispatcher) {

    init {
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only an exact match cancels: with ON_STOP the scope is cancelled at the first
                // stop, and with a null owner no lifecycle event ever cancels it.
                if (lifeEvent == event) {
                    this@NetScope.cancel()
                }
            }
        })
    }

}
