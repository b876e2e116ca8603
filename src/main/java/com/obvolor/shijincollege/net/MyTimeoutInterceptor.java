/*
 * Lets a single request override the client's connect, read and write timeouts by carrying
 * millisecond values in the CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers. intercept
 * starts from the chain's current timeouts, replaces each one whose header is non-empty, and
 * proceeds with the adjusted chain.
 */
package com.obvolor.shijincollege.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyTimeoutInterceptor implements Interceptor {

    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Defaults come from the chain, so a request without these headers keeps the client's
        // timeouts, which ObvoLorService sets to 30 s each.
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();
        Request request = chain.request();
        String connectNew = request.header(CONNECT_TIMEOUT);
        String readNew = request.header(READ_TIMEOUT);
        String writeNew = request.header(WRITE_TIMEOUT);
        // Header values are parsed as whole milliseconds: READ_TIMEOUT "5000" gives a 5 s read
        // timeout for this call only, and the other two timeouts stay as they were.
        if (!TextUtils.isEmpty(connectNew)) {
            connectTimeout = Integer.parseInt(connectNew);
        }

        if (!TextUtils.isEmpty(readNew)) {
            readTimeout = Integer.parseInt(readNew);
        }

        if (!TextUtils.isEmpty(writeNew)) {
            writeTimeout = Integer.parseInt(writeNew);
        }
        try {
            return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .proceed(request);
        } catch (IOException e) {
            // Network failures yield no response
        }
        return null;
    }
}
