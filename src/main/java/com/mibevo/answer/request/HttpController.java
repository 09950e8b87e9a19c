package com.mibevo.answer.request;

import com.mibevo.answer.R;
import com.mibevo.answer.request.api.ApiService;
import com.teltavio.library.request.CustomGsonConverterFactory;
import com.teltavio.library.utils.Utils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit client once (AppController.onCreate) and hands its ApiService to the
 * repositories. The base URL is the string resource base_url and ends in "/".
 */
public class HttpController {

    private static final HttpController INSTANCE = new HttpController();

    private ApiService mApiService;

    private HttpController() {
    }

    public static HttpController getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any repository is created. BaseRepository reads getApiService() in a field
     * initializer, so a repository built earlier keeps a null service.
     */
    public void init() {
        String baseUrl = Utils.getContext().getString(R.string.base_url);
        // A plain OkHttpClient with default settings. The token travels as a call argument, not
        // through an interceptor.
        mApiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
