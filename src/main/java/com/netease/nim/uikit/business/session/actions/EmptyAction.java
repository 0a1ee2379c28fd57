/*
 * A placeholder action with no icon (resource 0) and an empty label, whose click and activity
 * result do nothing.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.netease.nim.uikit.R;

public class EmptyAction extends BaseAction {

    public EmptyAction() {
        super(0, R.string.empty);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
