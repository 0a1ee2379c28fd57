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
        // The windows of the ended process go with it: a late callback that lays one out again would
        // run its layout listeners while the next test starts, before its Application exists.
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Requests still in flight would be answered in the next test, without this one's token
        // (a 401 there logs that test's account out): cancel them and let their callbacks finish.
        kotlin.Lazy<?> client = ReflectionHelpers.getStaticField(com.weldaren.cpfate.lib_core.http.HttpConfig.class, "defaultClient$delegate");
        if (client.isInitialized()) {
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.getValue()).dispatcher();
            calls.cancelAll();
            long end = System.currentTimeMillis() + 5000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.yield();
            // A new process builds its client on first use, with the interceptors its Application
            // added (the token header): without this the first test's client served all later ones.
            okhttp3.OkHttpClient old = (okhttp3.OkHttpClient) client.getValue();
            java.lang.reflect.Method create = null;
            for (java.lang.reflect.Method m : com.weldaren.cpfate.lib_core.http.HttpConfig.class.getDeclaredMethods()) {
                if (m.getName().startsWith("createClient")) create = m;
            }
            final java.lang.reflect.Method createClient = create;
            createClient.setAccessible(true);
            kotlin.jvm.functions.Function0<Object> build = () -> {
                try {
                    return createClient.invoke(com.weldaren.cpfate.lib_core.http.HttpConfig.INSTANCE,
                            old.connectTimeoutMillis() / 1000L, old.readTimeoutMillis() / 1000L);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            };
            ReflectionHelpers.setField(client, "initializer", build);
            ReflectionHelpers.setField(client, "_value",
                    ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(ProcessState.class.getClassLoader(), "kotlin.UNINITIALIZED_VALUE"), "INSTANCE"));
        }
        ReflectionHelpers.setStaticField(com.weldaren.cpfate.lib_core.http.HttpConfig.class, "interceptorList", new java.util.ArrayList<>());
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
