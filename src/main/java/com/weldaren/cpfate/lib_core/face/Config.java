/*
 * Holds the face recognition license ID, license file name and plan identifier as mutable public
 * static strings.
 */
package com.weldaren.cpfate.lib_core.face;

public class Config {
    public static String licenseID = "YOUR_FACE_LICENSE_ID"; // 替换成在百度云人脸识别服务申请的授权id
    public static String licenseFileName = "idl-license.face-android"; // 替换成你的授权文件
    public static String plan_id = "14419";
}
