/*
 * Downloads an update package over HTTP into a target file while publishing progress as it goes.
 * The URL comes from the AppUpdateSource, and the manager's OkHttpClient runs a blocking call; the
 * body is copied into the file in 8 KiB chunks. Two LongRef holders are shared with the caller:
 * the total length is stored once, and the downloaded count grows with each chunk. After every
 * chunk the manager's downloadState flow receives a Downloading state carrying both counts and a
 * percentage.
 */
package app.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Suspend lambda of arity two whose captured fields are copied by create into a fresh instance
 * bound to a new continuation.
 */
public final class ApkDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUpdateSource source;
    public final ApkUpdater manager;
    /**
     * Receives the body length, or 0 when it is unknown; both the caller and the percentage
     * computation read it.
     */
    public final Ref.LongRef totalBytesRef;
    public final File target;
    /**
     * Running byte count, incremented from whatever value it holds on entry and never reset here.
     */
    public final Ref.LongRef downloadedBytesRef;

    public ApkDownloadCoroutine(AppUpdateSource source, ApkUpdater manager, Ref.LongRef totalBytesRef, File target, Ref.LongRef downloadedBytesRef, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.manager = manager;
        this.totalBytesRef = totalBytesRef;
        this.target = target;
        this.downloadedBytesRef = downloadedBytesRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApkDownloadCoroutine(this.source, this.manager, this.totalBytesRef, this.target, this.downloadedBytesRef, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend runs the whole download without suspending, so its result can be discarded
        // and Unit returned.
        ApkDownloadCoroutine coroutine = (ApkDownloadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if this lambda was resumed with a failed result.
            ResultKt.throwOnFailure(result);
            Headers.Builder headersBuilder = new Headers.Builder();
            String url = this.source.url;
            // Websocket schemes are mapped onto their HTTP counterparts
            if (StringsKt.startsWith(url, "ws:", true)) {
                String rest = url.substring(3);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                url = "http:".concat(rest);
            } else if (StringsKt.startsWith(url, "wss:", true)) {
                String rest = url.substring(4);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                url = "https:".concat(rest);
            }
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, and that exception
            // propagates out of this lambda.
            HttpUrl httpUrl = HttpUrl.get(url);
            String userAgent = "Examplevpn Android/" + this.source.versionName;
            Intrinsics.checkNotNullParameter(userAgent, "value");
            // set replaces any earlier User-Agent value rather than adding a second header.
            headersBuilder.set("User-Agent", userAgent);
            Headers headers = headersBuilder.build();
            Request request = new Request.Builder().url(httpUrl).headers(headers).build();
            OkHttpClient client = this.manager.httpClient;
            // A call may be executed only once. execute() registers it as running with the
            // client's dispatcher and removes it again on every path.
            Response response = client.newCall(request).execute();

            Throwable responseError = null;
            try {
                // Any status outside 200 to 299 aborts before the file is opened; the outer
                // finally still closes the response.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("APK download failed: " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IllegalStateException("APK body is empty");
                }
                // OkHttp reports -1 for an unknown length; coercing it to 0 makes the percentage
                // below null instead of negative.
                this.totalBytesRef.element = RangesKt.coerceAtLeast(body.contentLength(), 0L);
                InputStream input = body.byteStream();
                Throwable inputError = null;
                try {
                    // Opening the stream creates the file or truncates an existing one; its parent
                    // directory must already exist.
                    FileOutputStream output = new FileOutputStream(this.target);
                    Throwable outputError = null;
                    try {
                        byte[] buffer = new byte[8192];
                        while (true) {
                            // Checked before each read, so cancelling the coroutine's job stops
                            // the copy between chunks with a CancellationException.
                            JobKt.ensureActive(getContext());
                            int read = input.read(buffer);
                            // read returns -1 at end of stream, and a 0 return also ends the loop.
                            if (read <= 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                            // The counter is updated before publishing so that the emitted state
                            // includes this chunk.
                            this.downloadedBytesRef.element += (long) read;
                            MutableStateFlow state = this.manager.downloadState;
                            AppUpdateDownloadState current = (AppUpdateDownloadState) state.getValue();
                            long downloaded = this.downloadedBytesRef.element;
                            long total = this.totalBytesRef.element;
                            // Mask 48 sets only the name and code bits, which copy ignores, so the
                            // passed progress, counts and a null error are all used. For example,
                            // 4096 of 16384 bytes gives 100*4096/16384 = 25, and a total of 0
                            // gives a null percentage.
                            AppUpdateDownloadState next = AppUpdateDownloadState.copy(current, UpdateStatus.Downloading,
                                    total > 0L && downloaded >= 0L ? Integer.valueOf(RangesKt.coerceIn((int) (100L * downloaded / total), 0, 100))
                                    : null, downloaded, total, null, 48);
                            state.setValue(next);
                        }
                    } catch (Throwable t) {
                        outputError = t;
                        throw t;
                    } finally {
                        // closeFinally closes the stream and, when a failure is already in flight,
                        // attaches any close error as suppressed instead of replacing it. The
                        // output closes first, then the input, then the response.
                        CloseableKt.closeFinally(output, outputError);
                    }
                } catch (Throwable t) {
                    inputError = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(input, inputError);
                }
            } catch (Throwable t) {
                responseError = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(response, responseError);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
