/*
 * Wraps the Baidu face liveness SDK. It registers a license, builds quality and liveness settings
 * from the console config, runs a capture and returns the captured face image as a Bitmap. Before
 * each capture, setFaceQualityConfig builds a FaceLiveConfig and passes it to
 * setFaceLivenessConfig, which adds the liveness mode and installs it on FaceLiveManager. When the
 * capture succeeds, the base64 image is parsed from the result JSON on the UI thread and passed to
 * the caller. A failure is logged and, unless the user cancelled, shown as a toast.
 */
package com.weldaren.cpfate.lib_core.face

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.baidu.idl.face.api.manager.ILogicServiceCallback
import com.baidu.idl.face.api.manager.LogicServiceManager
import com.baidu.idl.facelive.api.FaceLiveManager
import com.baidu.idl.facelive.api.entity.FaceLiveConfig
import com.baidu.idl.facelive.api.entity.FaceLivenessType
import com.baidu.idl.facelive.api.entity.LivenessValueModel
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_core.toast.showToast
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

object FaceLivenessUtil {


  /**
   * The SDK result code is passed straight to block, and the second callback argument is dropped.
   */
  fun init(context: Context, licenseKey: String, licenseName: String, block: (Int) -> Unit) {
    LogicServiceManager.getInstance().init(context, licenseKey, licenseName) { code, _ ->
      block(code)
    }
  }

  /**
   * The block runs only on a successful capture whose JSON parses, and it runs on the UI thread;
   * on failure the caller gets no callback.
   */
  fun startFaceLiveness(context: Activity, token: String, block: (Bitmap) -> Unit) {
    setFaceQualityConfig(context)
    val param: MutableMap<String, Any> = HashMap()
    param["access_token"] = token
    param["plan_id"] = Config.plan_id

    // An empty callback is installed, so anything the SDK reports through it is ignored.
    LogicServiceManager.getInstance().logicServiceCallbck =
      ILogicServiceCallback { _, _ ->
      }
    LogicServiceManager.getInstance()
      .startFaceLiveness(context, param) { code, map ->
        if (code == 0) {
          context.runOnUiThread {
            try {
              // The image comes from the dec_image field of the JSON string stored under
              // resultJson.
              val resultStr = map["resultJson"] as String
              val jsonObject = JSONObject(resultStr)
              val imageSecurityStr =
                jsonObject["dec_image"] as String


              val icon: Bitmap = convertBase64ToPic(imageSecurityStr)

              block(icon)

            } catch (e: JSONException) {
              LogUtils.e("人脸识别result解析错误")
            }
          }
        } else {
          LogUtils.e("采集失败 code:$code,${map["resultMsg"]}")
          // Code -102 is handled as a user cancel, so it is logged but no toast is shown.
          if (code == -102) {
            LogUtils.d("用户主动取消了")
          } else {
            showToast("采集失败 code:$code,${map["resultMsg"]},请重新采集")
          }
        }
      }
  }

  fun release() {
    LogicServiceManager.release()
  }


  /**
   * 按控制台配置设置人脸质量参数
   */
  private fun setFaceQualityConfig(context: Context) {
    // If building the settings throws, the error is only printed and no new config is installed.
    val consoleConfig = ConsoleConfigManager
      .getInstance(context).config
    try {

      val faceConfig = FaceLiveConfig().apply {
        // The SDK's own result screen is turned off because the image is returned through block.
        isShowResultView = false
        blurnessValue = consoleConfig.blur
        brightnessValue = consoleConfig.illumination
        brightnessMaxValue = consoleConfig.maxIllumination
        occlusionLeftEyeValue = consoleConfig.leftEyeOcclu
        occlusionRightEyeValue = consoleConfig.rightEyeOcclu
        occlusionNoseValue = consoleConfig.noseOcclu
        occlusionMouthValue = consoleConfig.mouthOcclu
        occlusionLeftContourValue = consoleConfig.leftCheekOcclu
        occlusionRightContourValue = consoleConfig.rightCheekOcclu
        occlusionChinValue = consoleConfig.chinOcclu
        headPitchValue = consoleConfig.pitch
        headYawValue = consoleConfig.yaw
        headRollValue = consoleConfig.roll
      }

      setFaceLivenessConfig(consoleConfig, faceConfig)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


  /**
   * 按场景设置不同动作活体
   */
  private fun setFaceLivenessConfig(
    consoleConfig: ConsoleConfig,
    faceConfig: FaceLiveConfig
  ) {
    try {
      var livenessValueModel: LivenessValueModel?
      var faceLivenessType: FaceLivenessType?
      when (consoleConfig.faceLiveType) {
        0 -> {
          faceLivenessType = FaceLivenessType.COLORLIVENESS
          livenessValueModel =
            faceConfig.getLivenessValueModel(FaceLivenessType.COLORLIVENESS)
          // The console actions are appended to whatever the model's actionList already holds.
          livenessValueModel.actionList.addAll(consoleConfig.actions)
          livenessValueModel.livenessScore = consoleConfig.liveScore
        }
        1 -> {
          faceLivenessType = FaceLivenessType.ACTIONLIVENESS
          livenessValueModel =
            faceConfig.getLivenessValueModel(FaceLivenessType.ACTIONLIVENESS)
          livenessValueModel.actionList.addAll(consoleConfig.actions)
          // The upper bound of nextInt is exclusive, so each action-liveness run asks for 3 or 4
          // random actions.
          livenessValueModel.actionRandomNumber = Random.nextInt(3, 5)
          livenessValueModel.livenessScore = consoleConfig.liveScore
        }
        2 -> {
          faceLivenessType = FaceLivenessType.SILENTLIVENESS
          livenessValueModel =
            faceConfig.getLivenessValueModel(FaceLivenessType.SILENTLIVENESS)
          livenessValueModel.livenessScore = consoleConfig.liveScore
        }
        else -> {
          faceLivenessType = null
          livenessValueModel = null
        }
      }
      faceConfig.setFaceLivenessType(faceLivenessType, livenessValueModel)
      FaceLiveManager.getInstance()
        .setFaceConfig(faceConfig)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Accepts raw base64 or a prefixed string: when a comma is present, only the second
   * comma-separated piece is decoded, so "data:image/jpeg;base64,AAA" decodes "AAA".
   */
  fun convertBase64ToPic(base64: String): Bitmap {
    var realBase64Str = base64
    if (base64.contains(",")) {
      realBase64Str = base64.split(",")[1]
    }
    val bytes = Base64.decode(realBase64Str, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(
      bytes, 0,
      bytes.size
    )
  }

}
