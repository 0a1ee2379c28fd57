// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk;

import com.netease.nimlib.NimBackend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Entry point: one instance per service class, all sharing the in-memory NimBackend. */
public final class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private NIMClient() {
    }

    /** Services are the public no-argument classes of com.netease.nimlib.sdk (MsgService, ...). */
    public static <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            if (!clazz.getName().startsWith("com.netease.nimlib.sdk.")) {
                throw new IllegalArgumentException("not a NIM service: " + clazz.getName());
            }
            try {
                service = clazz.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a NIM service: " + clazz.getName(), e);
            }
            Object previous = SERVICES.putIfAbsent(clazz, service);
            if (previous != null) {
                service = previous;
            }
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return NimBackend.get().getStatus();
    }

    /** Marks the SDK ready and tells SdkLifecycleObserver's observers. */
    public static void initSDK() {
        NimBackend.get().init();
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimBackend.get().setNotificationConfig(config);
    }

    public static void toggleNotification(boolean on) {
        NimBackend.get().setNotificationOn(on);
    }
}
