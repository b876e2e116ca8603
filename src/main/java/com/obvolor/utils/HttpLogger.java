/*
 * Forwards each line from OkHttp's logging interceptor to LogUtil's debug log under the http tag.
 */
package com.obvolor.utils;

import com.obvolor.base.utils.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtil.d("http", message);
    }
}
