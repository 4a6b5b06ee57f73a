package ru.fennevo.vpn.core.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.fennevo.vpn.core.model.ApiError;

/**
 * Stateless singleton that turns call failures into ApiError values.
 */
public final class NetworkErrorMapper {
    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

    private NetworkErrorMapper() {
    }

    // Reads "detail.code" from the JSON error body, or null if absent or unparsable
    private final String errorCode(HttpException exception) throws IOException {
        ResponseBody errorBody;
        String bodyText;
        Response<?> response = exception.response();
        // With no response or no error body, no code can be read and the result is null.
        if (response == null || (errorBody = response.errorBody()) == null) {
            bodyText = null;
        } else {
            // Reads the whole body as one string (UTF-8 unless the content type or a BOM says
            // otherwise) and closes it.
            bodyText = errorBody.string();
        }
        String str = bodyText != null ? bodyText : "";
        if (StringsKt.isBlank(str)) {
            return null;
        }
        Object code;
        // Any exception while parsing gives null.
        try {
            JsonElement detail = JsonParser.parseString(str).getAsJsonObject().get("detail");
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
        return (String) code;
    }

    private final ApiError toApiError(HttpException exception) throws IOException {
        String code = errorCode(exception);
        int status = exception.code();
        // A 403 carrying "traffic_limit_exceeded" maps to Conflict, not Forbidden. Statuses 500,
        // 502, 503 and 504 map to Unavailable, and 501 or any other status maps to Server.
        return status != 401 ? status != 403 ? status != 404 ? status != 409 ? status != 422 ? status == 429 ? new ApiError.RateLimited(code) : (status == 500 || status == 502 || status == 503 || status == 504) ? new ApiError.Unavailable(code) : new ApiError.Server(code) : new ApiError.InvalidInput(code) : new ApiError.Conflict(code) : ApiError.NotFound.INSTANCE : Intrinsics.areEqual(code, "traffic_limit_exceeded") ? new ApiError.Conflict(code) : ApiError.Forbidden.INSTANCE : ApiError.Unauthorized.INSTANCE;
    }

    public final ApiError map(Throwable throwable) throws IOException {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // SocketTimeoutException is a subclass of IOException, so it must be checked first or
        // timeouts would map to Offline.
        return throwable instanceof SocketTimeoutException ? ApiError.Timeout.INSTANCE : throwable instanceof IOException ? ApiError.Offline.INSTANCE : throwable instanceof HttpException ? toApiError((HttpException) throwable) : new ApiError.Unexpected(throwable.getMessage());
    }
}
