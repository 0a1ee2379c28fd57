/*
 * Rebuilds the one integer navigation argument "sex" for the avatar-input screen from a Bundle,
 * and keeps it in a map that getSex, equals, hashCode and toString all read. fromBundle is the
 * only way to get an instance, and it always fills the map, using 0 when the bundle lacks the key.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserInfoInputAvatarFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private UserInfoInputAvatarFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static  com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputAvatarFragmentArgs fromBundle
             (@NonNull Bundle bundle) {
         com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputAvatarFragmentArgs __result =
                new  com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputAvatarFragmentArgs();
        // Sets this class's loader on the bundle before any read, so entries that must be
        // unparcelled resolve against this module's classes.
        bundle.setClassLoader( com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputAvatarFragmentArgs.class
                .getClassLoader());
        if (bundle.containsKey("sex")) {
            int sex;
            sex = bundle.getInt("sex");
            __result.arguments.put("sex", sex);
        } else {
            // The default of 0 matches what ActionSexFragmentToAvatarFragment.getArguments writes
            // when no sex was set.
            __result.arguments.put("sex", 0);
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
    public int getSex() {
        // The cast unboxes the stored Integer; fromBundle always stores one, so it is never null
        // here.
        return (int) arguments.get("sex");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
         com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputAvatarFragmentArgs that
                = ( com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputAvatarFragmentArgs) object;
        if (arguments.containsKey("sex") != that.arguments.containsKey("sex")) {
            return false;
        }
        if (getSex() != that.getSex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With sex 2 the hash is 31 * 1 + 2 = 33.
        result = 31 * result + getSex();
        return result;
    }

    @Override
    public String toString() {
        return "UserInfoInputAvatarFragmentArgs{"
                + "sex=" + getSex()
                + "}";
    }

}
