// Stand-in for the Baidu face liveness SDK, which no package registry serves. There is no
// licence or camera capture here, so init and every liveness start report failure through
// their callbacks, and the app's failure path runs.
package com.baidu.idl.face.api.manager;

import android.app.Activity;
import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class LogicServiceManager {

    /** Code reported when face liveness cannot run. */
    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "face liveness is not available on this device";

    private static final LogicServiceManager INSTANCE = new LogicServiceManager();

    /** Listener the app may set; stored only, since no service events occur here. */
    public ILogicServiceCallback logicServiceCallbck;

    public static LogicServiceManager getInstance() {
        return INSTANCE;
    }

    /** Always reports CODE_UNAVAILABLE: no licence can be activated here. */
    public void init(Context context, String licenseKey, String licenseFileName,
                     ILogicInitCallback callback) {
        if (callback != null) {
            callback.onInitResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    /** Always reports CODE_UNAVAILABLE with an empty result map: no live face can be captured. */
    public void startFaceLiveness(Activity activity, Map<String, Object> params,
                                  ILogicServiceCallback callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, new HashMap<String, Object>());
        }
    }

    /** Nothing to release. */
    public static void release() {
    }
}
