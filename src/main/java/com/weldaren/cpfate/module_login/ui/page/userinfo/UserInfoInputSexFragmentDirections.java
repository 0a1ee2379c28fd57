/*
 * Builds the navigation action from the sex-input screen to the avatar screen, carrying one
 * optional int "sex". Callers get an empty action from actionSexFragmentToAvatarFragment, may
 * chain setSex, and hand the action to navigation, which reads getActionId for the destination and
 * getArguments for the Bundle. That bundle uses the key "sex" and the default 0 that
 * UserInfoInputAvatarFragmentArgs.fromBundle reads back.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.weldaren.cpfate.module_login.R;

import java.util.HashMap;

public class UserInfoInputSexFragmentDirections {
    public static class ActionSexFragmentToAvatarFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSexFragmentToAvatarFragment() {
        }

        @NonNull
        public ActionSexFragmentToAvatarFragment setSex(int sex) {
            // Returns this so the call can be chained after the factory; a later call overwrites
            // an earlier value.
            this.arguments.put("sex", sex);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("sex")) {
                int sex = (int) arguments.get("sex");
                __result.putInt("sex", sex);
            } else {
                // When setSex was never called the bundle still carries 0, so the receiving side
                // always finds the key.
                __result.putInt("sex", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_sexFragment_to_avatarFragment;
        }

        @SuppressWarnings("unchecked")
        public int getSex() {
            return arguments.containsKey("sex") ? (int) arguments.get("sex") : 0;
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
            ActionSexFragmentToAvatarFragment that
                    = (ActionSexFragmentToAvatarFragment) object;
            // Presence of the key counts. An action built without setSex and one given setSex(0)
            // both report sex 0, yet they are unequal here even though their hashes match.
            if (arguments.containsKey("sex") != that.arguments.containsKey("sex")) {
                return false;
            }
            if (getSex() != that.getSex()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getSex();
            // For sex 1 this is 31 * (31 * 1 + 1) + actionId, that is 992 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSexFragmentToAvatarFragment(actionId=" + getActionId() + "){"
                    + "sex=" + getSex()
                    + "}";
        }
    }

    @NonNull
    public static ActionSexFragmentToAvatarFragment actionSexFragmentToAvatarFragment() {
        return new ActionSexFragmentToAvatarFragment();
    }
}
