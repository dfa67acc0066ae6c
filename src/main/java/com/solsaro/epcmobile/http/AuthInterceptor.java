/*
 * OkHttp interceptor that adds a bearer token to each outgoing request, logs the request and
 * response with timing, and triggers a logout when the server reports certain status codes. The
 * token and the logout come from LoginUtil, which is reached by reflection, so nothing here refers
 * to it at compile time. intercept reads the request body, calls addAuthHeader and proceeds down
 * the chain. It then peeks at the response body without consuming it and checks its status field.
 */
package com.solsaro.epcmobile.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solsaro.epcmobile.vo.BaseVO;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 添加授权 Header
 */
public class AuthInterceptor implements Interceptor {

    private final Charset charset = Charset.forName("UTF-8");

    /**
     * Creates a LoginUtil through its public no-argument constructor and calls getToken on it. A
     * non-empty token yields a copy of the request with Authorization set to "Bearer <token>" and
     * Content-Type forced to JSON UTF-8. A null or empty token, or any reflection failure, returns
     * the request unchanged.
     */
    private Request addAuthHeader(Request originalReq) {
        try {
            Request newReq = originalReq;
            Class<?> loginUtilClass = Class.forName("com.solsaro.epcmobile.util.LoginUtil");
            Method getToken = loginUtilClass.getMethod("getToken");
            String token = (String) getToken.invoke(loginUtilClass.getConstructor().newInstance());
            if (!TextUtils.isEmpty(token)) {
                newReq = originalReq.newBuilder()
                        .header("Authorization", "Bearer " + token)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .method(originalReq.method(), originalReq.body())
                        .build();
            }
            return newReq;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalReq;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        String requestBodyStr = null;
        // The body is written into a separate buffer only for logging. It is decoded with the
        // charset from its content type, or with UTF-8 when none is given.
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = this.charset;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(this.charset);
            }
            requestBodyStr = buffer.readString(charset);
        }

        // Timing starts before the header is added, so the logged duration covers addAuthHeader as
        // well as the network round trip.
        long startNanos = System.nanoTime();

        Request newReq = addAuthHeader(request);
        // Only this logged copy is masked. newReq still carries the real token to the server.
        Headers loggedHeaders = newReq.headers();
        if (loggedHeaders.get("Authorization") != null) {
            // 不在日志中输出令牌
            loggedHeaders = loggedHeaders.newBuilder().set("Authorization", "Bearer ***").build();
        }
        AppLogger.info("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                newReq.method(), newReq.url(), loggedHeaders, requestBodyStr);

        Response response = chain.proceed(newReq);

        long elapsedNanos = System.nanoTime() - startNanos;
        long elapsedMs = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);

        ResponseBody responseBody = response.body();
        String responseBodyStr = null;
        // source.request(Long.MAX_VALUE) pulls the whole body into the source buffer. Reading from
        // a clone leaves that buffer intact, so downstream code can still read the body.
        if (HttpHeaders.hasBody(response)) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = this.charset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // If the charset name is unknown, the UTF-8 default assigned above is kept.
                    charset = contentType.charset(this.charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }

            responseBodyStr = buffer.clone().readString(charset);
        }

        AppLogger.info("收到响应 %s%s %sms\n请求url：%s\n请求body：%s\n响应body：%s",
                response.code(), response.message(), elapsedMs,
                response.request().url(), requestBodyStr, responseBodyStr);
        // Parses the logged body as BaseVO. A status of "9996" or "9995" calls LoginUtil.loginOut
        // through reflection. With no body, fromJson returns null, and the resulting exception,
        // like any other parse or reflection failure, is printed and ignored.
        try {
            BaseVO baseVO = new Gson().fromJson(responseBodyStr, BaseVO.class);
            if (TextUtils.equals("9996", baseVO.getStatus()) || TextUtils.equals("9995", baseVO.getStatus())) {
                Class<?> loginUtilClass = Class.forName("com.solsaro.epcmobile.util.LoginUtil");
                Method loginOut = loginUtilClass.getDeclaredMethod("loginOut");
                loginOut.invoke(loginUtilClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response is passed on unchanged whatever its status, so callers still receive the
        // server's reply after a logout.
        return response;
    }
}
