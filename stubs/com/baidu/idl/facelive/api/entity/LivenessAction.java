// Stand-in for the Baidu face liveness SDK, which no package registry serves. The actions
// an action liveness check can ask the user to perform (element type of
// LivenessValueModel.actionList).
package com.baidu.idl.facelive.api.entity;

public enum LivenessAction {
}
