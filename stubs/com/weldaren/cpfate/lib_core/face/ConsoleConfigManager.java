// Stand-in for the face console configuration manager that ships with the Baidu face
// liveness SDK samples, which no package registry serves. Here it hands out one
// ConsoleConfig with plain defaults; nothing is read from disk.
package com.weldaren.cpfate.lib_core.face;

import android.content.Context;

public class ConsoleConfigManager {

    private static volatile ConsoleConfigManager instance;

    private final ConsoleConfig config = new ConsoleConfig();

    private ConsoleConfigManager() {
    }

    public static ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConsoleConfigManager.class) {
                if (instance == null) {
                    instance = new ConsoleConfigManager();
                }
            }
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
