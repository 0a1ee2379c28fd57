// Stand-in for the Baidu face liveness SDK, which no package registry serves. Per-type
// liveness settings: the actions to ask for, how many of them, and the score threshold.
package com.baidu.idl.facelive.api.entity;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {

    public final List<LivenessAction> actionList = new ArrayList<>();

    public float livenessScore;

    public int actionRandomNumber;
}
