/*
 * Publishes network connectivity as a Boolean LiveData that is fed from two sources. register
 * installs a default-network callback that posts true when a network becomes available and false
 * when one is lost. observerBelow24 instead ties the shared NetReceiver to an activity's
 * lifecycle, so it listens for connectivity broadcasts between ON_RESUME and ON_PAUSE. Both paths
 * use postValue, so they may run on any thread and observers get updates on the main thread.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference

object NetUtil {

    private val mOnline = MutableLiveData<Boolean>()

    /**
     * Holds no value until the first callback or broadcast arrives.
     */
    val isOnline: LiveData<Boolean> = mOnline

    private val mReceiver = NetReceiver()

    /*注册监听*/
    fun register(ctx: Context) {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mOnline.postValue(true)
            }

            override fun onLost(network: Network) {
                mOnline.postValue(false)
            }
        })
    }

    fun observerBelow24(activity: AppCompatActivity) {
        // Weak references keep the lifecycle observer from strongly holding the activity or the
        // receiver.
        val weakActivity = WeakReference(activity)
        val weakReceiver = WeakReference(mReceiver)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        weakActivity.get()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    weakActivity.get()?.registerReceiver(weakReceiver.get(), filter)
                    LogUtils.d("注册IMMessage广播----")
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // Unregistering a receiver that is not registered throws, so the failure is
                    // caught and only printed.
                    try {
                        weakActivity.get()?.unregisterReceiver(weakReceiver.get())
                        LogUtils.d("取消注册IMMessage广播---------------")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private class NetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Having no active network, or one that is not available, counts as offline.
            val isAvailable = manager.activeNetworkInfo?.isAvailable() ?: false
            mOnline.postValue(isAvailable)
        }
    }

}
