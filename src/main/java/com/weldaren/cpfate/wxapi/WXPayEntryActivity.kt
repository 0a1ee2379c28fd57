/*
 * Receives WeChat pay results from the SDK and acts on them. Each intent is handed to
 * PayUnionHelper.api, whether it arrives at creation or later through onNewIntent, and the
 * activity finishes at once if the API does not handle it. For a pay response, a user cancel first
 * calls handleRechargeCancel, and every pay response then calls rechargeFinish. Any response, of
 * any type, ends the activity.
 */
package com.weldaren.cpfate.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.weldaren.cpfate.lib_common.databinding.ActivityWxpayEntryBinding
import com.weldaren.cpfate.lib_common.utils.PayUnionHelper

/**
 * WeChat's pay callback (<package>.wxapi.WXPayEntryActivity): a cancel is reported as the Alipay
 * path does, then the order is queried through PayUnionHelper's finish callback.
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWxpayEntryBinding.inflate(layoutInflater).root)
        if (!PayUnionHelper.api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the intent just delivered, so later reads see
        // this pay result and not the launch intent.
        setIntent(intent)
        if (!PayUnionHelper.api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) PayUnionHelper.handleRechargeCancel()
            PayUnionHelper.rechargeFinish()
        }
        finish()
    }
}
