/*
 * Reads a platform name from the "platForm" extra and runs ThirdPartySignIn for it. On success, it
 * posts the platform, open id and token, with the device id, to the login API. The request runs on
 * an io thread and its reply arrives on the main thread. A good reply stores the user id and
 * access token in AccountCenter, marks the account logged in, saves it and sends
 * "token.login.success". A missing extra, a cancel, a login error and a login success each end
 * with finish().
 */
package com.lanlalin.indiegame.view.activity.thirdproxy

import android.app.Activity
import android.os.Bundle
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.utils.DeviceIdUtils
import com.lanlalin.center.web.ApiClient
import com.lanlalin.common.base.web.HttpResponse
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.base.web.rxjava2.BaseSubscriber2
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.common.utils.AppToastUtils
import com.lanlalin.greendao.entity.User
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.indiegame.entity.AppInfoCenter
import com.lanlalin.indiegame.entity.LoginRegisterAccountForm
import com.lanlalin.indiegame.web.IUserApi
import com.lanlalin.signin.ThirdPartySignIn
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Hosts a third-party sign-in ("platForm": gplus, facebook or twitter), logs in to the game server
 * with that account, keeps it as the app's account and sends "token.login.success"; it closes
 * itself however the sign-in ends.
 */
class ThirdProxyActivity : Activity() {
    /**
     * Kept so onDestroy can dispose the request if the activity goes away before the reply.
     */
    private var login: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val platForm = intent.getStringExtra("platForm")
        // Without a platform there is nothing to sign in with, so the activity closes at once.
        if (platForm == null) {
            finish()
            return
        }
        ThirdPartySignIn.signIn(this, platForm, object : ThirdPartySignIn.Callback {
            // A third-party success is not yet a login; the game server's reply decides the
            // outcome.
            override fun onSuccess(openId: String, token: String) = login(platForm, openId, token)

            override fun onCancel() = finish()
        })
    }

    override fun onDestroy() {
        // Disposing drops a reply that would otherwise act on a finished activity.
        login?.dispose()
        super.onDestroy()
    }

    private fun login(platForm: String, openId: String, token: String) {
        // The same device id goes into the form and is also passed as the call's own argument.
        val deviceId = DeviceIdUtils.getDeviceId(this)
        val form = LoginRegisterAccountForm()
        form.setDeviceId(deviceId)
        form.setThirdParty(platForm, openId, token)
        // The API returns an RxJava 1 observable; RxJavaInterop converts it to RxJava 2 so
        // BaseSubscriber2 can subscribe to it.
        login = RxJavaInterop.toV2Observable(ApiClient.create(IUserApi::class.java).login(form, deviceId, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseSubscriber2<User, HttpResponse<User>>(object : OnResponseListener<User> {
                override fun onSuccess(user: User?) {
                    val account = AccountCenter.newInstance()
                    account.userId.set(user!!.userId)
                    account.token.set(user.accessToken)
                    account.login.set(true)
                    // Saved only after the user id, token and login flag are all set.
                    AccountCenter.putAccountInfo()
                    // The framework token was the previous account's.
                    AppInfoCenter.newInstance().isAuthTokenSuccess = false
                    // The token is sent after the account is saved, so receivers read the new
                    // account.
                    Messenger.getDefault().sendNoMsg("token.login.success")
                    finish()
                }

                override fun onError(code: Int, message: String?) = failed()

                override fun onServerError(code: Int) = failed()
            }) {
                override fun isCheckNetwork() = true
            })
    }

    private fun failed() {
        AppToastUtils.showShortNegativeTipToast(this, R.string.login_failed)
        finish()
    }
}
