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
        // The app's own in-memory cache of the signed-in account.
        ReflectionHelpers.setField(AccountHelper.INSTANCE, "mUserBean", null);
    }
}
