package com.solsaro.epcmobile;

import android.content.Context;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.util.CompanyConfig;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.util.Md5Util;
import com.solsaro.epcmobile.vo.LoginResultVO;
import com.squareup.otto.Bus;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stub server of stubs/, the prefs a successful shop binding saves, a real
 * login, and waiting for the app's answers on the main looper.
 */
public final class TestBackend {
    /** The app's default host; stubs/hosts (jdk.net.hosts.file in the pom) maps it to 127.0.0.1. */
    public static final String SERVER_URI = "http://api.partsapp.example:60001/";
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    public static StubServer stub;

    /** Starts the stub afresh, from its data file; a stub from an earlier test is stopped first. */
    public static StubServer start() throws Exception {
        Object earlier = System.getProperties().get("stubserver");
        if (earlier != null) {
            earlier.getClass().getMethod("stop").invoke(earlier);
        }
        stub = StubServer.start(60001, "stubs/stub-data.json");
        System.getProperties().put("stubserver", stub);
        // The app's event bus is static: the screens of earlier tests, never destroyed, would still get its events.
        for (String registry : new String[] {"handlersByType", "producersByType"}) {
            Field field = Bus.class.getDeclaredField(registry);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(BusProvider.getBus())).clear();
        }
        // ButterKnife takes no click until a runnable it posts has run: a test ending right after a click leaves it refusing.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return stub;
    }

    /** Tests begin behind the shop binding: these are the prefs it saves when it succeeds. */
    public static void bind() {
        CompanyConfig.saveCompany(app(), "SHOP001", "示范汽配店", SERVER_URI, "0571");
    }

    /** Logs the test user in through the app's own login call, as LoginActivity does. */
    public static void login() {
        final boolean[] done = {false};
        LoginUtil.loginAccount(PHONE, Md5Util.md5Hex(PASSWORD), new Callback<LoginResultVO>() {
            @Override
            public void onResponse(Call<LoginResultVO> call, Response<LoginResultVO> response) {
                LoginUtil.saveLoginResult(app(), response.body().getContent());
                LoginUtil.savePhoneAndPassword(app(), PHONE, PASSWORD);
                done[0] = true;
            }

            @Override
            public void onFailure(Call<LoginResultVO> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
