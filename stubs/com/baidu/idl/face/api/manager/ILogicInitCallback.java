// Stand-in for the Baidu face liveness SDK, which no package registry serves. Callback
// for LogicServiceManager.init: receives a result code (0 = ready) and a message.
package com.baidu.idl.face.api.manager;

public interface ILogicInitCallback {

    void onInitResult(int code, String msg);
}
