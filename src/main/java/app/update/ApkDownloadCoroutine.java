package app.update;

import P2.w_2;

import Q.N0_2;

import b3.p;

import c3.t_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import q3.Q_2;

import w3.A_2;
import w3.n_2;
import w3.y_2;

/**
 * Downloads source.url into target with a GET and publishes progress to manager.downloadState
 * after every chunk. Byte counts go into the shared totalBytesRef and downloadedBytesRef, so the
 * values already counted stay there if this throws.
 */
public final class ApkDownloadCoroutine extends U2.i_2 implements p {
    public final AppUpdateSource source;
    public final ApkUpdater manager;
    public final t_2 totalBytesRef;
    public final File target;
    public final t_2 downloadedBytesRef;

    public ApkDownloadCoroutine(AppUpdateSource appUpdateSource, ApkUpdater apkUpdater, t_2 totalBytesRef, File file, t_2 downloadedBytesRef, S2.c_2 completion) {
        super(2, completion);
        this.source = appUpdateSource;
        this.manager = apkUpdater;
        this.totalBytesRef = totalBytesRef;
        this.target = file;
        this.downloadedBytesRef = downloadedBytesRef;
    }

    @Override
    public final S2.c_2 create(Object value, S2.c_2 completion) {
        ApkDownloadCoroutine apkDownloadCoroutine = new ApkDownloadCoroutine(this.source, this.manager, this.totalBytesRef, this.target, this.downloadedBytesRef, completion);
        return apkDownloadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ApkDownloadCoroutine apkDownloadCoroutine = (ApkDownloadCoroutine) create((n3.z_2) scope, (S2.c_2) continuation);
        O2.Unit unit = O2.Unit.INSTANCE;
        apkDownloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            T2.a_2 coroutineSuspended = T2.a_2.COROUTINE_SUSPENDED;
            E3.d_2.h0(result);
            Map tags = new LinkedHashMap<>();
            N0_2 headersBuilder = new N0_2(1);
            String url = this.source.url;
            // Websocket schemes are mapped onto their HTTP counterparts
            if (k3.p.n0(url, "ws:", true)) {
                String rest = url.substring(3);
                c3.Intrinsics.d("this as java.lang.String).substring(startIndex)", rest);
                url = "http:".concat(rest);
            } else if (k3.p.n0(url, "wss:", true)) {
                String rest = url.substring(4);
                c3.Intrinsics.d("this as java.lang.String).substring(startIndex)", rest);
                url = "https:".concat(rest);
            }
            c3.Intrinsics.e("<this>", url);
            w3.m_2 urlBuilder = new w3.m_2();
            urlBuilder.c(null, url);
            n_2 httpUrl = urlBuilder.a();
            // The update's version name is sent in User-Agent.
            String userAgent = "Examplevpn Android/" + this.source.versionName;
            c3.Intrinsics.e("value", userAgent);
            headersBuilder.f("User-Agent", userAgent);
            w3.l_2 headers = headersBuilder.d();
            byte[] emptyBytes = x3.b_2.a;
            Map requestTags;
            if (tags.isEmpty()) {
                requestTags = w_2.e;
            } else {
                requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                c3.Intrinsics.d("{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }", requestTags);
            }
            D3.g_2 request = new D3.g_2(httpUrl, "GET", headers, null, requestTags);
            w3.t_2 client = this.manager.httpClient;
            A3.j call = new A3.j(client, request);
            // A call may be executed only once; a second attempt throws.
            if (!call.i.compareAndSet(false, true)) {
                throw new IllegalStateException("Already Executed");
            }
            call.h.h();
            E3.n_2 platform = E3.n_2.a;
            call.j_2 = E3.n_2.a.g();
            y_2 response;
            try {
                F1.m_2 dispatcher = client.e;
                // The call is registered as running and must be removed on every path. The catch
                // below removes it on failure, and the lines after the try remove it on success.
                synchronized (dispatcher) {
                    ((ArrayDeque) dispatcher.h).add(call);
                }
                response = call.f();
            } catch (Throwable t) {
                F1.m_2 callDispatcher = call.e.e;
                callDispatcher.l((ArrayDeque) callDispatcher.h, call);
                throw t;
            }
            F1.m_2 finishedDispatcher = client.e;
            finishedDispatcher.l((ArrayDeque) finishedDispatcher.h, call);

            Throwable responseError = null;
            try {
                // A non-success status or a missing body aborts the download. The finally below
                // still closes the response.
                if (!response.b()) {
                    throw new IllegalStateException("APK download failed: " + response.h);
                }
                A_2 body = response.k;
                if (body == null) {
                    throw new IllegalStateException("APK body is empty");
                }
                // The total is set before any byte is read. While it is 0 or less, progress stays
                // null below.
                this.totalBytesRef.e = a.a_2.w(body.a(), 0L);
                InputStream input = body.e().C();
                Throwable inputError = null;
                try {
                    FileOutputStream output = new FileOutputStream(this.target);
                    Throwable outputError = null;
                    try {
                        byte[] buffer = new byte[8192];
                        while (true) {
                            n3.B_2.g(getContext());
                            int read = input.read(buffer);
                            // End of stream. A zero-length read also stops the copy.
                            if (read <= 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                            this.downloadedBytesRef.e += (long) read;
                            Q_2 state = this.manager.downloadState;
                            AppUpdateDownloadState current = (AppUpdateDownloadState) state.getValue();
                            long downloaded = this.downloadedBytesRef.e;
                            long total = this.totalBytesRef.e;
                            // Integer division before the bounds 0 and 100 are applied: 4096 of
                            // 10000 bytes gives 409600 / 10000 = 40. Each update also clears
                            // error.
                            AppUpdateDownloadState next = AppUpdateDownloadState.copy(current, ConnectionState2.Downloading,
                                    total > 0L && downloaded >= 0L ? Integer.valueOf(a.a_2.A((int) (100L * downloaded / total), 0, 100))
                                    : null, downloaded, total, null, 48);
                            state.k(null, next);
                        }
                    } catch (Throwable t) {
                        outputError = t;
                        throw t;
                    } finally {
                        // Output, then input, then the response are closed, each one even when the
                        // copy throws. The pending error is passed along with each close.
                        p2.a_2.S(output, outputError);
                    }
                } catch (Throwable t) {
                    inputError = t;
                    throw t;
                } finally {
                    p2.a_2.S(input, inputError);
                }
            } catch (Throwable t) {
                responseError = t;
                throw t;
            } finally {
                p2.a_2.S(response, responseError);
            }
            return O2.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from I/O leave unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
