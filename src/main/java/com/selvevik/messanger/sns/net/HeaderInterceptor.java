/*
 * OkHttp interceptor that rewrites every request path into a hash and adds identifying headers
 * before the request goes on.
 */
package com.selvevik.messanger.sns.net;

import android.content.Context;

import com.selvevik.messanger.sns.utils.AppUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private Context context;

    /**
     * Keeps the application context, so the interceptor does not hold on to an activity.
     */
    public HeaderInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        // The request path is replaced by a hash of the package name and the original path
        String newPath = "/" + SignUtils.hash(this.context.getPackageName() + oldUrl.encodedPath());
        HttpUrl newUrl = oldUrl.newBuilder().encodedPath(newPath).build();
        // Computed anew for each request from the app's signing signature.
        String sign = SignUtils.hash(SignUtils.getSignature(context));

        // addHeader appends rather than replaces, so a header already set with the same name would
        // be sent twice.
        request = request.newBuilder()
                .url(newUrl)
                .addHeader("package-name", context.getPackageName())
                .addHeader("sign", sign)
                .addHeader("app_version_code", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("iv", CryptoUtils.iv)
                .build();
        return chain.proceed(request);
    }
}
