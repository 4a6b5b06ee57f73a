package ru.fennevo.vpn.core.network;

import client.ServiceClient;

import converter.JsonConverterFactory;

import http.BuiltInFactories;
import http.CallbackExecutor;
import http.PlatformDefaults;
import http.ServiceInvocationHandler;
import http.StandardConverters;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonMapper;

import net.HttpClient;
import net.HttpClientBuilder;
import net.UrlBuilder;
import net.WebUrl;

import runtime.ConstructorMarker;
import runtime.Intrinsics;

public final class FennevoApiClientFactory {
    private final String baseUrl;
    private final HttpClient okHttpClient;

    public FennevoApiClientFactory(String baseUrl, HttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter("baseUrl", baseUrl);
        Intrinsics.checkNotNullParameter("okHttpClient", okHttpClient);
        this.baseUrl = baseUrl;
        this.okHttpClient = okHttpClient;
    }

    /**
     * Bit 2 of mask means no client was given, so a new default HttpClient is used.
     */
    public FennevoApiClientFactory(String baseUrl, HttpClient okHttpClient, int mask, ConstructorMarker marker) {
        this(baseUrl, (mask & 2) != 0 ? new HttpClient(new HttpClientBuilder()) : okHttpClient);
    }

    public final FennevoApiService create() {
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // A trailing slash is needed so that relative endpoint paths resolve under the base path
        // instead of replacing its last segment.
        String url = FennevoApiClientFactoryKt.ensureTrailingSlash(baseUrl);
        Objects.requireNonNull(url, "baseUrl == null");
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, url);
        WebUrl parsedUrl = urlBuilder.build();
        ArrayList pathSegments = parsedUrl.pathSegments;
        // An empty last path segment means the URL ends in '/'. For example, path "/api/" yields
        // segments "api" and "".
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + parsedUrl;
            throw new IllegalArgumentException(message);
        }
        HttpClient client = this.okHttpClient;
        Objects.requireNonNull(client, "client == null");
        JsonMapper mapper = new JsonMapper();
        converterFactories.add(new JsonConverterFactory(mapper));
        CallbackExecutor executor = PlatformDefaults.callbackExecutor;
        BuiltInFactories builtIns = PlatformDefaults.builtInFactories;
        ArrayList allCallAdapters = new ArrayList<>(callAdapterFactories);
        List defaultCallAdapters = builtIns.callAdapterFactories(executor);
        allCallAdapters.addAll(defaultCallAdapters);
        List defaultConverters = builtIns.converterFactories();
        int size = defaultConverters.size();
        int capacity = converterFactories.size() + 1 + size;
        ArrayList allConverters = new ArrayList<>(capacity);
        // Standard converters come first, then the JSON factory, then the platform defaults. The
        // capacity above counts exactly these.
        allConverters.add(new StandardConverters(0));
        allConverters.addAll(converterFactories);
        allConverters.addAll(defaultConverters);
        // Both lists are frozen so the client's factory lists cannot change after creation.
        List converters = Collections.unmodifiableList(allConverters);
        List callAdapters = Collections.unmodifiableList(allCallAdapters);
        defaultCallAdapters.size();
        ServiceClient serviceClient = new ServiceClient(0);
        // A concurrent map lets method lookups be cached safely from any calling thread.
        serviceClient.serviceMethodCache = new ConcurrentHashMap<>();
        serviceClient.callFactory = client;
        serviceClient.baseUrl = parsedUrl;
        serviceClient.converterFactories = converters;
        serviceClient.callAdapterFactories = callAdapters;
        // java.lang.reflect.Proxy can only implement interfaces.
        if (!FennevoApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject generic interfaces anywhere in the service hierarchy
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(FennevoApiService.class);
        // Walks the interface and all its super-interfaces breadth-first. The first generic one
        // aborts creation.
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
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
        // Every call on the returned object goes through ServiceInvocationHandler.
        Object service = Proxy.newProxyInstance(FennevoApiService.class.getClassLoader(), new Class[]{FennevoApiService.class},
                new ServiceInvocationHandler(serviceClient));
        Intrinsics.checkNotNullExpressionValue("create(...)", service);
        return (FennevoApiService) service;
    }
}
