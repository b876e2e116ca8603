/*
 * Builds, once per process, the Retrofit-generated ObvoLorInterface that callers reach through
 * getObvoLorService. The constructor assembles an OkHttpClient with logging, header and
 * per-request timeout interceptors, points Retrofit at a debug or release host, and stores the
 * generated interface. If any step throws, the exception is logged and the interface stays null.
 */
package com.obvolor.shijincollege.net;

import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.utils.FileConverterFactory;
import com.obvolor.utils.HeadInterceptor;
import com.obvolor.utils.HttpLogger;
import com.obvolor.utils.ObvoLorGsonConverterFactory;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 医圈相关接口
 */

public class ObvoLorService {
    /**
     * Created eagerly when the class is initialised, so the client and interface are built on the
     * first call to getObvoLorService.
     */
    private static final ObvoLorService INSTANCE = new ObvoLorService();
    public ObvoLorInterface obvoLorInterface = null;

    private static ObvoLorService getInstance() {
        return INSTANCE;
    }

    public ObvoLorService() {
        try {
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Application interceptors run in the order added, so MyTimeoutInterceptor runs after
            // the logging interceptor and HeadInterceptor. The 30 s values set here are the
            // defaults it keeps when a request carries no timeout header.
            OkHttpClient okHttpClient = clientBuilder
                    .addInterceptor(interceptor)
                    .addInterceptor(new HeadInterceptor())
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(new MyTimeoutInterceptor())
                    .build();

            // Retrofit asks converter factories in the order added, so FileConverterFactory gets
            // the first chance at each type before the Gson factory.
            Retrofit obvoLorRetrofit = new Retrofit.Builder()
                    .baseUrl(AppConfigs.getNetIpDebug() ? "http://debug.service.example:9010/" : "https://api.service.example/")
                    .addConverterFactory(new FileConverterFactory())
                    .addConverterFactory(ObvoLorGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();

            obvoLorInterface = obvoLorRetrofit.create(ObvoLorInterface.class);
        } catch (IllegalArgumentException e) {
            obvoLorInterface = null;
            LogUtil.e("ztt", e.toString());
        } catch (Exception e) {
            obvoLorInterface = null;
            LogUtil.e("ztt", e.toString());
        }

    }

    /**
     * Returns null when construction failed, so callers see null rather than an exception.
     */
    public static ObvoLorInterface getObvoLorService() {
        return getInstance().obvoLorInterface;
    }
}
