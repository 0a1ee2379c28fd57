/*
 * Sets a fixed layout resource as the content when the activity is created; it has no other
 * behavior or state.
 */
package com.weldaren.cpfate.zz.stub;

import android.app.Activity;
import android.os.Bundle;

import com.weldaren.cpfate.R;

public class BlankActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_com_weldaren_cpfate_zz_anxzgn13_activity_gaqhrb1);
    }
}
