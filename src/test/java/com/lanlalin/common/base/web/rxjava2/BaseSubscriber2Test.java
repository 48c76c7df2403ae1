package com.lanlalin.common.base.web.rxjava2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.center.web.ApiClient;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.gameblocky.web.IBlockyUserApi;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.greendao.entity.Visitor;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.LoginRegisterAccountForm;
import com.lanlalin.indiegame.web.IUserApi;
import com.lanlalin.messager.MessageMediator;
import com.lanlalin.server.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseSubscriber2Test {
    private final GameServerStandIn server = new GameServerStandIn();
    private final int[] messages = new int[1];

    @Before
    public void setUp() throws IOException {
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.start());
        MessageMediator.INSTANCE.registerMsg0(getClass(), "token.repeat.login", () -> messages[0]++);
        MessageMediator.INSTANCE.registerMsg0(getClass(), "token.service.maintenance", () -> messages[0] += 10);
    }

    @After
    public void tearDown() throws IOException {
        // Unregisters both handlers, which are keyed by this test class, before the property and
        // the server go away.
        MessageMediator.INSTANCE.unRegisterMsg(getClass());
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        server.shutdown();
    }

    @Test
    public void theServerAnswersConfigVisitorTokenAndUpload() throws IOException {
        IUserApi userApi = ApiClient.create(IUserApi.class);
        Recorder<AppConfig> config = call(userApi.loadAppConfig());
        // A single success event: the config answer reached onSuccess and no other callback.
        assertEquals(List.of("success"), config.events);
        assertTrue(config.result.isShowAds());

        Visitor visitor = call(userApi.visitor(form("device-1"))).result;
        assertTrue(visitor.getUserId() > 0);
        // A second visitor call with the same device id must return the same user id, so the
        // server reuses the visitor rather than making a new one.
        assertEquals(visitor.getUserId(), call(userApi.visitor(form("device-1"))).result.getUserId());
        AuthTokenResponse token = call(userApi.authToken(visitor.getUserId(), "device-1", "sign")).result;
        assertNotNull(token.getAccessToken());

        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "log.txt",
                RequestBody.create(MediaType.parse("text/plain"), "hello"));
        String url = call(ApiClient.create(IBlockyUserApi.class).uploadFile("log.txt", "logs", file)).result;
        assertEquals("hello", new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    @Test
    public void aWrongTokenSendsRepeatLogin() {
        IUserApi userApi = ApiClient.create(IUserApi.class);
        Visitor visitor = call(userApi.visitor(form("device-2"))).result;
        // The right token succeeds first, so the later 401 comes from the token alone and not from
        // the visitor.
        assertEquals(List.of("success"), call(userApi.updateUserInfo(visitor.getUserId(), visitor.getAccessToken())).events);

        Recorder<User> wrong = call(userApi.updateUserInfo(visitor.getUserId(), "wrong"));
        // Idles the main looper before the counter is read, running whatever was posted there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("server 401"), wrong.events);
        assertEquals(1, messages[0]);
    }

    @Test
    public void serviceCodesGoToTheirCallbacks() {
        List<HttpResponse<String>> responses = new ArrayList<>();
        // Ten codes yield nine expected events. By their order, 8 is expected to surface as server
        // 429 alongside 429 itself, 17, 3009 and 2 go to onError with their message, and 23
        // reaches no listener callback.
        for (int code : new int[]{1, 4, 5, 8, 429, 504, 17, 3009, 23, 2}) {
            String json = "{\"code\":" + code + ",\"message\":\"m" + code + "\",\"data\":\"d\"}";
            responses.add(new Gson().fromJson(json, new TypeToken<HttpResponse<String>>() { }.getType()));
        }
        Recorder<String> recorder = new Recorder<>();
        // fromIterable feeds every response to the same subscriber, so a non-success code does not
        // stop the codes after it from being reported.
        Observable.fromIterable(responses).subscribe(subscriber(recorder));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success", "server 4", "server 5", "server 429", "server 429", "server 504",
                "error 17 m17", "error 3009 m3009", "error 2 m2"), recorder.events);
        assertEquals("d", recorder.result);
        // 10 means one maintenance message and no repeat-login message among these codes.
        assertEquals(10, messages[0]);
    }

    @Test
    public void failuresMapToCodes() {
        Recorder<String> recorder = new Recorder<>();
        // Each failure goes straight to onError of a new subscriber, all sharing one recorder, so
        // no request is made.
        Throwable[] failures = {new HttpException(Response.error(500, ResponseBody.create(null, ""))),
                new ConnectException(), new UnknownHostException(), new SocketTimeoutException(),
                new IllegalStateException(), new IOException()};
        for (Throwable failure : failures) {
            subscriber(recorder).onError(failure);
        }
        // ConnectException, UnknownHostException and SocketTimeoutException are IOException
        // subclasses, yet they get 10000, 10000 and 10001, so they are matched before the plain
        // IOException case, 10002. A non-IO exception gets -1, and the HTTP error keeps its
        // status, 500.
        assertEquals(Arrays.asList("server 500", "server 10000", "server 10000", "server 10001", "server -1",
                "server 10002"), recorder.events);
    }

    @Test
    public void offlineTheRequestIsDroppedAfterOneError() {
        // With no active network, the network check that subscriber turns on must fail.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Recorder<AppConfig> config = call(ApiClient.create(IUserApi.class).loadAppConfig());
        // Just one event and no success after it.
        assertEquals(List.of("server 10000"), config.events);
    }

    private static LoginRegisterAccountForm form(String deviceId) {
        LoginRegisterAccountForm form = new LoginRegisterAccountForm();
        form.setDeviceId(deviceId);
        return form;
    }

    /**
     * Returns as soon as subscribe does. Callers read result straight away, so these tests count
     * on the answer arriving before then.
     */
    private static <T> Recorder<T> call(rx.Observable<HttpResponse<T>> request) {
        Recorder<T> recorder = new Recorder<>();
        RxJavaInterop.toV2Observable(request).subscribe(subscriber(recorder));
        return recorder;
    }

    private static <T> BaseSubscriber2<T, HttpResponse<T>> subscriber(OnResponseListener<T> listener) {
        // Anonymous subclass whose only change is switching isCheckNetwork on; the offline test
        // depends on it.
        return new BaseSubscriber2<T, HttpResponse<T>>(listener) {
            @Override
            public boolean isCheckNetwork() {
                return true;
            }
        };
    }

    /**
     * Records each callback in arrival order as "success", "error code message" or "server code",
     * and keeps the latest success value.
     */
    private static class Recorder<T> implements OnResponseListener<T> {
        final List<String> events = new ArrayList<>();
        T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            events.add("success");
        }

        @Override
        public void onError(int code, String message) {
            events.add("error " + code + " " + message);
        }

        @Override
        public void onServerError(int code) {
            events.add("server " + code);
        }
    }
}
