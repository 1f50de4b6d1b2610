// Stand-in for MVPArms' RepositoryManager: only the members this app calls.
package com.jess.arms.integration;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** One Retrofit on OkHttp (Gson bodies, RxJava2 calls) that makes and keeps the services. */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(String baseUrl, Gson gson) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }
}
