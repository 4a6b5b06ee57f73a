package ru.fennevo.vpn.core.network;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FennevoApiClientFactory {
    private final String baseUrl;
    private final OkHttpClient okHttpClient;

    public FennevoApiClientFactory(String baseUrl, OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.baseUrl = baseUrl;
        this.okHttpClient = okHttpClient;
    }

    /**
     * Bit 2 of mask means no client was given, so a new default OkHttpClient is used.
     */
    public FennevoApiClientFactory(String baseUrl, OkHttpClient okHttpClient, int mask, DefaultConstructorMarker marker) {
        this(baseUrl, (mask & 2) != 0 ? new OkHttpClient() : okHttpClient);
    }

    public final FennevoApiService create() {
        // A trailing slash is needed so that relative endpoint paths resolve under the base path
        // instead of replacing its last segment.
        String url = FennevoApiClientFactoryKt.ensureTrailingSlash(baseUrl);
        // Retrofit checks that the URL ends in '/' and that the API is a non-generic interface;
        // every call on the returned object goes through Retrofit's invocation handler.
        Object service = new Retrofit.Builder()
                .baseUrl(url)
                .client(this.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(FennevoApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (FennevoApiService) service;
    }
}
