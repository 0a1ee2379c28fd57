// Stand-in for the app's HTTP backend (not available here): SMS codes, login, passwords, phone
// change, logout and account closing (lib_common UserAccountApi, module_personal AccountApi).
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private val PHONE = Regex("^1[3-9]\\d{9}$")

// the app's own rule (CommonUtils.isPasswordForm): 8-16 letters and digits, both present
private val PASSWORD = Regex("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")

private fun Call.phone(key: String): String =
    need(key).replace(" ", "").also { if (!PHONE.matches(it)) fail(FAIL, "请输入正确的手机号") }

private fun Call.newPassword(): String =
    need("password").also { if (!PASSWORD.matches(it)) fail(FAIL, "密码需为8-16位字母和数字组合") }

/** CommonBean */
private fun done(msg: String) = buildJsonObject {
    put("msg", msg)
    put("isOk", true)
    put("accessToken", "")
}

/** A login answer: closed accounts are refused, frozen ones get code 3 with their data, others a fresh token. */
private fun Call.session(u: User): JsonObject {
    if (u.closed) fail(FAIL, "该账号已注销")
    u.frozenReason?.let { fail(FROZEN, "账号已被冻结：$it", store.accountJson(u, null)) }
    return store.accountJson(u, store.issueToken(u))
}

/** Sets a new password after an SMS check; the phone key differs between callers. */
private fun Call.resetPassword(): JsonObject {
    val phone = phone(if (str("phone") != null) "phone" else "phoneNumber")
    val password = newPassword()
    val u = store.byPhone[phone]?.takeUnless { it.closed } ?: fail(FAIL, "该手机号未注册")
    store.checkSms(phone, Sms.FORGET, need("captcha"))
    store.setPassword(u, password)
    store.revokeTokens(u)
    return session(u)
}

fun Router.authEndpoints() {
    post("third/sms/sendLoginCaptcha", auth = false) {
        store.sendSms(phone("phone"), Sms.LOGIN)
        done("验证码已发送")
    }
    val forgetCode: Handler = {
        val phone = phone("phone")
        if (store.byPhone[phone]?.closed != false) fail(FAIL, "该手机号未注册")
        store.sendSms(phone, Sms.FORGET)
        done("验证码已发送")
    }
    post("third/sms/sendForgetCaptcha", auth = false, handler = forgetCode)
    post("third/sms/sendRestPsdCaptcha", auth = false, handler = forgetCode)
    post("third/sms/sendChangePhoneNumberCaptcha") {
        val phone = phone("phone")
        if (phone == me.phone) fail(FAIL, "新手机号不能与当前手机号相同")
        if (phone in store.byPhone) fail(FAIL, "该手机号已被其他账号使用")
        store.sendSms(phone, Sms.CHANGE_PHONE)
        done("验证码已发送")
    }
    post("third/sms/sendUserCloseAccountCaptcha") {
        val phone = phone("phone")
        if (phone != me.phone) fail(FAIL, "请使用当前账号绑定的手机号")
        store.sendSms(phone, Sms.CLOSE_ACCOUNT)
        done("验证码已发送")
    }

    // an unknown phone registers a new account that still has to fill in its profile
    post("auth/captchaLogin", auth = false) {
        val phone = phone("phoneNumber")
        store.checkSms(phone, Sms.LOGIN, need("captcha"))
        session(store.byPhone[phone] ?: store.newUser(phone))
    }
    post("auth/passwordLogin", auth = false) {
        val phone = phone("phoneNumber")
        val u = store.byPhone[phone]
        if (u != null && u.passwordHash == null && !u.closed) fail(FAIL, "该账号未设置密码，请使用验证码登录")
        if (u == null || !store.checkPassword(u, need("password"))) fail(FAIL, "账号或密码错误")
        session(u)
    }
    // carrier one-click login: the SDK token can only be verified by the carrier, not reachable here
    post("auth/oauthPhone", auth = false) {
        need("phoneToken")
        fail(FAIL, "本机号码一键登录暂不可用，请使用验证码登录")
    }

    post("user/user/updatePassword", auth = false) { resetPassword() }
    post("user/user/resetPasswordBeforeLogin", auth = false) { resetPassword() }
    post("user/user/setOrForgetPas", auth = false) {
        resetPassword()
        JsonPrimitive("密码设置成功")
    }
    // logged in: the old password is needed once one is set; other sessions end
    post("user/user/updatePasswordPlus") {
        val u = me
        val password = newPassword()
        str("confirmPwd")?.let { if (it != password) fail(FAIL, "两次输入的密码不一致") }
        if (u.passwordHash != null && !store.checkPassword(u, str("passwordOrigin").orEmpty())) fail(FAIL, "原密码错误")
        store.setPassword(u, password)
        store.revokeTokens(u, keep = token)
        JsonPrimitive("密码修改成功")
    }
    post("user/user/changePhoneNumberCaptchaV2") {
        val u = me
        val phone = phone("phoneNumber")
        if (phone in store.byPhone) fail(FAIL, "该手机号已被其他账号使用")
        store.checkSms(phone, Sms.CHANGE_PHONE, need("captcha"))
        store.byPhone.remove(u.phone)
        u.phone = phone
        store.byPhone[phone] = u
        JsonPrimitive("手机号修改成功")
    }
    post("user/user/userCloseAccount") {
        val u = me
        if (phone("phoneNumber") != u.phone) fail(FAIL, "请使用当前账号绑定的手机号")
        store.checkSms(u.phone, Sms.CLOSE_ACCOUNT, need("captcha"))
        u.closeReason = str("logoutReason").orEmpty()
        u.closed = true
        store.revokeTokens(u)
        JsonPrimitive("账号已注销")
    }
    post("user/user/userLogout") {
        token?.let { store.revokeToken(it) }
        done("已退出登录")
    }
}
