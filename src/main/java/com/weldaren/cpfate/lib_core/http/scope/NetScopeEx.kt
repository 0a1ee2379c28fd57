/*
 * Gives activities and fragments entry points that build a NetScope or DialogScope and launch the
 * given block in it. Each entry point returns what launch returns, so callers can keep the scope.
 * A liveData builder is also included that sends uncaught exceptions to a callback.
 */
package com.weldaren.cpfate.lib_core.http.scope

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 根据lifecycle生命周期绑定的协程作用域
 * @param lifeEvent lifecycle生命周期
 */
fun LifecycleOwner.scopeWithLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BuildScope {
    return NetScope(this, lifeEvent, dispatcher).launch(block)
}

/**
 * 带有dialog的协程作用域,生命周期绑定到所在activity的onDestroy
 * @param msg 显示的dialog的文字内容
 * @param dialog 自定义的dialog,为null时使用默认的加载dialog
 * @param showDialog 是否显示dialog
 */
fun FragmentActivity.scopeWithDialog(
    msg: String? = "",
    dialog: Dialog? = null,
    cancelable: Boolean = false,
    showDialog: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BuildScope {
    // Passes arguments in constructor order, with showDialog before cancelable, which is not the
    // order of this function's own parameters.
    return DialogScope(this, msg, dialog, showDialog, cancelable, dispatcher).launch(block)
}

/**
 * 根据lifecycle生命周期绑定的协程作用域
 * @param lifeEvent lifecycle生命周期
 */
fun Fragment.scopeWithLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BuildScope {
    // Binds to the fragment's view lifecycle, so the default ON_DESTROY cancels at onDestroyView;
    // calling this before the view exists throws IllegalStateException.
    return NetScope(this.viewLifecycleOwner, lifeEvent, dispatcher)
        .launch(block)
}

/**
 * 根据lifecycle生命周期绑定的协程作用域
 * @param lifeEvent lifecycle生命周期
 */
fun DialogFragment.scopeWithLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BuildScope {
    // A receiver typed as DialogFragment picks this overload, which binds to the fragment's own
    // lifecycle rather than its view lifecycle.
    return NetScope(this, lifeEvent, dispatcher).launch(block)
}

/**
 * 带有dialog的协程作用域,生命周期绑定到所在activity的onDestroy
 * @param msg 显示的dialog的文字内容
 * @param dialog 自定义的dialog,为null时使用默认的加载dialog
 * @param showDialog 是否显示dialog
 */
fun Fragment.scopeWithDialog(
    msg: String? = "",
    dialog: Dialog? = null,
    cancelable: Boolean = false,
    showDialog: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): BuildScope {
    // requireActivity throws if the fragment is not attached; the dialog and the cancellation
    // follow the host activity, not the fragment.
    return DialogScope(requireActivity(), msg, dialog, showDialog, cancelable, dispatcher).launch(block)
}

/**
 * 带有error回调的livedata扩展
 */
fun <T> liveDataWithError(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable?) -> Unit)? = null,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> {
    // Keyed by CoroutineExceptionHandler, so it fills that slot in the coroutine context.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // When onError is null, the exception is only printed.
            onError?.invoke(exception)
        }
    }
    // The handler is added last, so it replaces any exception handler already in context.
    return liveData(context + handler, block = block)
}
