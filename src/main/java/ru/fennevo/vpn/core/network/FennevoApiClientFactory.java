/*
 * Builds the Retrofit implementation of FennevoApiService over a given base URL and OkHttpClient.
 * create makes the URL end in a slash, parses and checks it, and registers one Gson converter. It
 * then checks that the service type is a non-generic interface across its whole interface
 * hierarchy, and lets Retrofit generate the proxy. Each call to create builds a new Retrofit
 * instance and service, and only the URL and client are shared between them.
 */
package ru.fennevo.vpn.core.network;

import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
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
        ArrayList<Converter.Factory> converterFactories = new ArrayList<>();
        String url = FennevoApiClientFactoryKt.ensureTrailingSlash(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");
        // Throws IllegalArgumentException for text that is not a valid http or https URL.
        HttpUrl parsedUrl = HttpUrl.get(url);
        List pathSegments = parsedUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + parsedUrl;
            throw new IllegalArgumentException(message);
        }
        OkHttpClient client = this.okHttpClient;
        Objects.requireNonNull(client, "client == null");
        Gson gson = new Gson();
        converterFactories.add(GsonConverterFactory.create(gson));
        // Retrofit puts its standard converters first, then the JSON factory, then the platform
        // defaults, and freezes both factory lists.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(parsedUrl);
        for (Converter.Factory factory : converterFactories) {
            retrofitBuilder.addConverterFactory(factory);
        }
        if (!FennevoApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject generic interfaces anywhere in the service hierarchy
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(FennevoApiService.class);
        // A breadth-first walk checks each interface and then queues its superinterfaces, so a
        // type parameter on any ancestor also fails. When the service itself is generic, the
        // message names only that type.
        while (!deque.isEmpty()) {
            Class<?> type = deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                if (type != FennevoApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(FennevoApiService.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        // Every call on the returned object goes through Retrofit's invocation handler.
        FennevoApiService service = retrofitBuilder.build().create(FennevoApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return service;
    }
}
