/*
 * Turns failures from network calls into ApiError values. map sorts them by exception type and
 * sends HTTP failures to toApiError. toApiError pairs the status code with an optional code that
 * errorCode reads from a JSON body shaped like {"detail":{"code":"..."}}. INSTANCE is the only
 * instance, and the mapper keeps no state.
 */
package ru.fennevo.vpn.core.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.fennevo.vpn.core.model.ApiError;

public final class NetworkErrorMapper {
    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

    private NetworkErrorMapper() {
    }

    // Reads "detail.code" from the JSON error body, or null if absent or unparsable
    private final String errorCode(HttpException exception) throws IOException {
        ResponseBody errorBody;
        String bodyText;
        Response<?> response = exception.response();
        if (response == null || (errorBody = response.errorBody()) == null) {
            bodyText = null;
        } else {
            // The whole error body is read once and closed, so it cannot be read again after
            // mapping; a read failure is rethrown out of map.
            BufferedSource source = errorBody.source();
            Throwable failure = null;
            try {
                MediaType contentType = errorBody.contentType();
                Charset charset;
                if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                    charset = StandardCharsets.UTF_8;
                }
                // A byte-order mark at the start of the body overrides the content-type charset,
                // which itself defaults to UTF-8.
                Charset detectedCharset = Util.readBomAsCharset(source, charset);
                bodyText = source.readString(detectedCharset);
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(source, failure);
            }
        }
        String body = bodyText != null ? bodyText : "";
        if (StringsKt.isBlank(body)) {
            return null;
        }
        String code;
        // Any exception while parsing gives null.
        try {
            JsonElement detail = JsonParser.parseString(body).getAsJsonObject().get("detail");
            // A detail that is a plain string, as in {"detail":"Not found"}, gives null. A root
            // that is not an object, or a code that is not a primitive, throws inside the try and
            // also gives null.
            if (detail != null && detail instanceof JsonObject) {
                JsonElement codeNode = detail.getAsJsonObject().get("code");
                if (codeNode != null) {
                    code = codeNode.getAsString();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
        } catch (Throwable th) {
            code = null;
        }
        return code;
    }

    private final ApiError toApiError(HttpException exception) throws IOException {
        String code = errorCode(exception);
        int status = exception.code();
        // 401 gives Unauthorized; 403 gives Forbidden, except that code "traffic_limit_exceeded"
        // gives Conflict; 404 NotFound; 409 Conflict; 422 InvalidInput; 429 RateLimited; 500, 502,
        // 503 and 504 Unavailable; any other status, such as 400 or 501, gives Server. The body is
        // read even where the code is then ignored.
        return status != 401 ? status != 403 ? status != 404 ? status != 409 ? status != 422 ? status == 429 ? new ApiError.RateLimited(code) : (status == 500 || status == 502 || status == 503 || status == 504) ? new ApiError.Unavailable(code) : new ApiError.Server(code) : new ApiError.InvalidInput(code) : new ApiError.Conflict(code) : ApiError.NotFound.INSTANCE : Intrinsics.areEqual(code, "traffic_limit_exceeded") ? new ApiError.Conflict(code) : ApiError.Forbidden.INSTANCE : ApiError.Unauthorized.INSTANCE;
    }

    public final ApiError map(Throwable throwable) throws IOException {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // SocketTimeoutException is tested first because it is a subclass of IOException, so
        // timeouts are not reported as Offline. HttpException is not an IOException and reaches
        // the third test.
        return throwable instanceof SocketTimeoutException ? ApiError.Timeout.INSTANCE : throwable instanceof IOException ? ApiError.Offline.INSTANCE : throwable instanceof HttpException ? toApiError((HttpException) throwable) : new ApiError.Unexpected(throwable.getMessage());
    }
}
