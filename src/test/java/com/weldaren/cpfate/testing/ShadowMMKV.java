/*
 * Replaces MMKV's storage under Robolectric with one static in-memory map. defaultMMKV hands out a
 * single MMKV object, and every shadowed encode and decode on any instance writes or reads that
 * same map. initialize only builds a path under the files directory. ProcessState.reset calls
 * reset after each test, which empties the map but keeps the MMKV object.
 */
package com.weldaren.cpfate.testing;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV keeps its data in a native library built for Android devices, which the JVM can't load:
 * under Robolectric this shadow keeps the default instance's values in memory, cleared at the end of each test (ProcessState).
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Values are kept boxed and untyped: after encode("k", true), decodeInt("k", 0) throws
     * ClassCastException rather than returning 0.
     */
    private static final Map<String, Object> values = new HashMap<>();
    /**
     * Not cleared by reset, so one MMKV object serves every test in the JVM.
     */
    private static MMKV instance;

    public static void reset() {
        values.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        if (instance == null) {
            // Created once, through MMKV's constructor that takes a long.
            instance = ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
        }
        return instance;
    }

    private static boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T defaultValue) {
        // containsKey rather than a null check: after encode("k", (String) null),
        // decodeString("k", "x") returns null, not "x".
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }

    /**
     * All types share one key space, so encoding a key with another type replaces its earlier
     * value.
     */
    @Implementation protected boolean encode(String key, boolean value) { return put(key, value); }
    @Implementation protected boolean encode(String key, int value) { return put(key, value); }
    @Implementation protected boolean encode(String key, long value) { return put(key, value); }
    @Implementation protected boolean encode(String key, float value) { return put(key, value); }
    @Implementation protected boolean encode(String key, double value) { return put(key, value); }
    @Implementation protected boolean encode(String key, String value) { return put(key, value); }
    @Implementation protected boolean encode(String key, byte[] value) { return put(key, value); }
    @Implementation protected boolean encode(String key, Parcelable value) { return put(key, value); }
    @Implementation protected boolean decodeBool(String key, boolean defaultValue) { return get(key, defaultValue); }
    @Implementation protected int decodeInt(String key, int defaultValue) { return get(key, defaultValue); }
    @Implementation protected long decodeLong(String key, long defaultValue) { return get(key, defaultValue); }
    @Implementation protected float decodeFloat(String key, float defaultValue) { return get(key, defaultValue); }
    @Implementation protected double decodeDouble(String key, double defaultValue) { return get(key, defaultValue); }
    @Implementation protected String decodeString(String key, String defaultValue) { return get(key, defaultValue); }
    @Implementation protected byte[] decodeBytes(String key, byte[] defaultValue) { return get(key, defaultValue); }

    @Implementation
    protected <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object value = values.get(key);
        // Unlike the other decoders, a missing key or a value of another class gives the default
        // instead of throwing.
        return tClass.isInstance(value) ? tClass.cast(value) : defaultValue;
    }

    @Implementation protected boolean containsKey(String key) { return values.containsKey(key); }
    @Implementation protected void removeValueForKey(String key) { values.remove(key); }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) values.remove(key);
    }

    /**
     * Same effect as reset: all values go, the shared instance stays.
     */
    @Implementation protected void clearAll() { values.clear(); }
}
