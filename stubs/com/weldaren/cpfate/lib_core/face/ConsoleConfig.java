// Stand-in for the face console configuration that ships with the Baidu face liveness SDK
// samples, which no package registry serves. Plain holder of the quality thresholds and
// liveness settings FaceLivenessUtil reads; values are plain defaults.
package com.weldaren.cpfate.lib_core.face;

import com.baidu.idl.facelive.api.entity.LivenessAction;
import java.util.ArrayList;
import java.util.List;

public class ConsoleConfig {

    public float blur;
    public float illumination;
    public float maxIllumination;
    public float leftEyeOcclu;
    public float rightEyeOcclu;
    public float noseOcclu;
    public float mouthOcclu;
    public float leftCheekOcclu;
    public float rightCheekOcclu;
    public float chinOcclu;
    public int pitch;
    public int yaw;
    public int roll;
    /** 0 = colour liveness, 1 = action liveness, 2 = silent liveness. */
    public int faceLiveType;
    public final List<LivenessAction> actions = new ArrayList<>();
    public float liveScore;
}
