package com.weldaren.cpfate.testing;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.weldaren.cpfate.lib_common.utils.AccountHelper;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Libraries keep the first Application in static fields, but Robolectric makes a new Application
 * for every test: after each test this clears them, so the next MyApplication.onCreate sets them
 * up again as on a fresh process.
 */
public final class ProcessState {

    public static void reset() {
        // Requests still in flight would be answered in the next test, without this one's token
        // (a 401 there logs that test's account out): cancel them and let their callbacks finish.
        kotlin.Lazy<?> client = ReflectionHelpers.getStaticField(com.weldaren.cpfate.lib_core.http.HttpConfig.class, "defaultClient$delegate");
        if (client.isInitialized()) {
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.getValue()).dispatcher();
            calls.cancelAll();
            long end = System.currentTimeMillis() + 5000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.yield();
        }
        ShadowMMKV.reset();
        ShadowAppUtils.reset();
        Class<?> router = ReflectionHelpers.loadClass(ProcessState.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(router, "hasInit", false);
        ReflectionHelpers.setStaticField(router, "mContext", null);
        ReflectionHelpers.setStaticField(router, "interceptorService", null);
        ReflectionHelpers.setStaticField(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(ProcessState.class.getClassLoader(), "com.alibaba.android.arouter.core.Warehouse"), "clear");
        ReflectionHelpers.setStaticField(Utils.class, "sApp", (Application) null);
        Object lifecycle = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(ProcessState.class.getClassLoader(), "com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
        ((List<?>) ReflectionHelpers.getField(lifecycle, "mActivityList")).clear();
        // Screens of the ended test stay registered with the event bus and the IM stand-in; drop them.
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(com.jeremyliao.liveeventbus.core.LiveEventBusCore.get(), "bus")).clear();
        Object nim = com.netease.nimlib.NimBackend.get();
        for (java.lang.reflect.Field f : nim.getClass().getDeclaredFields()) {
            if (List.class.isAssignableFrom(f.getType()) && f.getName().toLowerCase().contains("observer")) {
                ((List<?>) ReflectionHelpers.getField(nim, f.getName())).clear();
            }
        }
        // The app's own in-memory cache of the signed-in account.
        ReflectionHelpers.setField(AccountHelper.INSTANCE, "mUserBean", null);
    }
}
