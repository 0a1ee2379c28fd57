// Stand-in for the JPush push SDK, which no package registry serves. There is no push
// service here: this Service does nothing and refuses binding (onBind returns null).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
