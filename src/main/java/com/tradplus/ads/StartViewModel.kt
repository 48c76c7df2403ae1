package com.tradplus.ads

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.utils.DeviceIdUtils
import com.lanlalin.center.web.ApiClient
import com.lanlalin.common.base.viewmodel.ViewModel
import com.lanlalin.common.base.web.HttpResponse
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.base.web.rxjava2.BaseSubscriber2
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.indiegame.entity.AppInfoCenter
import com.lanlalin.indiegame.entity.LoginRegisterAccountForm
import com.lanlalin.indiegame.web.IUserApi
import com.lanlalin.messager.MessageMediator
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The start-up: loads the app config, signs in (the stored account, else as a visitor of this
 * device), gets the game framework's auth token, then asks for the page that follows
 * ("token.change.main.page"). Shown again without an account or a token (after a logout or a
 * token reset), or after a login on this page, it starts over.
 */
class StartViewModel(
    private val activity: FragmentActivity?,
    private val binding: FragmentStartBinding?,
) : ViewModel() {
    val status = ObservableField<String>()

    /** Set by the page on each hide or show. */
    private val hiddenChanged = ObservableField(false)

    /** True while a start-up waits for the server; a result that comes when it is false is dropped. */
    private val pending = ObservableField(false)

    private val mainHandler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    private val userApi = ApiClient.create(IUserApi::class.java)

    init {
        hiddenChanged.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (hiddenChanged.get() != true) return
                hiddenChanged.set(false)
                // Decided after the message that showed the page is handled (it may reset the token).
                mainHandler.post {
                    if (isShown() && (AccountCenter.newInstance().login.get() != true
                                || !AppInfoCenter.newInstance().isAuthTokenSuccess)) {
                        startUp()
                    }
                }
            }
        })
        // A login made on this page (the login dialog) goes on from here with the new account.
        Messenger.getDefault().register(this, "token.login.success") {
            if (isShown() && pending.get() != true) startUp()
        }
        startUp()
    }

    fun hiddenChangedFlag(): ObservableField<Boolean> = hiddenChanged

    fun pendingFlag(): ObservableField<Boolean> = pending

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        Messenger.getDefault().unregister(this)
    }

    private fun isShown() = binding?.root?.visibility == View.VISIBLE

    private fun startUp() {
        val context = activity ?: return
        pending.set(true)
        status.set(context.getString(R.string.start_loading_config))
        request(userApi.loadAppConfig()) { config ->
            AppInfoCenter.newInstance().appConfig = config
            signIn(DeviceIdUtils.getDeviceId(context))
        }
    }

    private fun signIn(deviceId: String) {
        status.set(activity?.getString(R.string.start_signing_in))
        val account = AccountCenter.newInstance()
        if (AccountCenter.loadAccountInfo() && account.login.get() == true) {
            authToken(deviceId)
            return
        }
        val form = LoginRegisterAccountForm()
        form.setDeviceId(deviceId)
        request(userApi.visitor(form)) { visitor ->
            account.userId.set(visitor!!.userId)
            account.token.set(visitor.accessToken)
            account.login.set(true)
            AccountCenter.putAccountInfo()
            Messenger.getDefault().sendNoMsg("token.login.success")
            authToken(deviceId)
        }
    }

    /** The token is asked for again only after it was reset. */
    private fun authToken(deviceId: String) {
        val appInfo = AppInfoCenter.newInstance()
        if (appInfo.isAuthTokenSuccess) {
            finish()
            return
        }
        request(userApi.authToken(AccountCenter.newInstance().userId.get(), deviceId, null)) { token ->
            appInfo.authToken = token!!.accessToken
            appInfo.isAuthTokenSuccess = true
            finish()
        }
    }

    private fun finish() {
        pending.set(false)
        status.set("")
        Messenger.getDefault().sendNoMsg("token.init.ads")
        MessageMediator.sendMsg0("token.change.main.page")
    }

    private fun fail(reason: String) {
        pending.set(false)
        status.set(activity?.getString(R.string.start_failed, reason))
    }

    private fun <T> request(call: rx.Observable<HttpResponse<T>>, next: (T?) -> Unit) {
        disposables.add(
            RxJavaInterop.toV2Observable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseSubscriber2<T, HttpResponse<T>>(object : OnResponseListener<T> {
                    override fun onSuccess(result: T?) {
                        if (pending.get() == true) next(result)
                    }

                    override fun onError(code: Int, message: String?) = fail(message ?: code.toString())

                    override fun onServerError(code: Int) {
                        fail(code.toString())
                        // A refused account is signed out ("token.repeat.login", handled first);
                        // the start-up then signs in anew.
                        if (code == 401) mainHandler.post {
                            if (isShown() && AccountCenter.newInstance().login.get() != true) startUp()
                        }
                    }
                }) {
                    override fun isCheckNetwork() = true
                })
        )
    }
}
