/*
 * OkHttp interceptor that rebuilds each outgoing request with the session's token and user id
 * headers. It reads the session at call time, so signing in or out takes effect on the next
 * request without rebuilding the client.
 */
package app.net;

import app.session.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in session's token and user id to every request; a missing value is left out.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        UserSession session = UserSession.getInstance();
        // newBuilder copies the original url, method, body and headers, so only the two session
        // headers change.
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any value of the same name already on the request; nothing is sent
        // while signed out.
        if (session.getToken() != null) builder.header("token", session.getToken());
        if (session.getUserId() != null) builder.header("userId", session.getUserId());
        return chain.proceed(builder.build());
    }
}
