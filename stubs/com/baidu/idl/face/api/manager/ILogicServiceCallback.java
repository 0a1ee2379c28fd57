// Stand-in for the Baidu face liveness SDK, which no package registry serves. Callback
// for liveness results: a result code (0 = success) and a result map (for example
// "resultJson" and "resultMsg" entries).
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface ILogicServiceCallback {

    void onResult(int code, Map<String, Object> result);
}
