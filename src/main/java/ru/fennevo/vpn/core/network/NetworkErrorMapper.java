package ru.fennevo.vpn.core.network;

import body.HttpBody;

import buffer.DataBuffer;

import http.HttpError;
import http.HttpResponse;

import httputil.BodyCharsets;

import io.ButtonRow;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import json.JsonNode;
import json.JsonObjectNode;

import jsonparsing.MathUtils;

import net.ContentType;

import result.Failure;

import ru.fennevo.vpn.core.model.ApiError;

import runtime.Intrinsics;

import app.ui.compose.VpnComposables;

import text.StringUtils;
import text.TextCharsets;

/**
 * Stateless singleton that turns call failures into ApiError values.
 */
public final class NetworkErrorMapper {
    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

    private NetworkErrorMapper() {
    }

    // Reads "detail.code" from the JSON error body, or null if absent or unparsable
    private final String errorCode(HttpError exception) {
        HttpBody errorBody;
        String bodyText;
        HttpResponse response = exception.response;
        // With no response or no error body, no code can be read and the result is null.
        if (response == null || (errorBody = response.errorBody) == null) {
            bodyText = null;
        } else {
            DataBuffer source = (DataBuffer) errorBody.source;
            Throwable failure = null;
            try {
                ContentType contentType = errorBody.contentType();
                Charset charset;
                // A missing content type or charset defaults to UTF-8.
                if (contentType == null || (charset = contentType.charset(TextCharsets.UTF_8)) == null) {
                    charset = TextCharsets.UTF_8;
                }
                Charset detectedCharset = BodyCharsets.detectCharset(source, charset);
                // Reads the whole buffered body as one string.
                bodyText = source.readString(source.size, detectedCharset);
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                // Closes the source whether or not reading failed.
                ButtonRow.closeFinally(source, failure);
            }
        }
        String str = bodyText != null ? bodyText : "";
        if (StringUtils.isBlank(str)) {
            return null;
        }
        Object code;
        // Any exception while parsing becomes a Failure, and the method returns null for it.
        try {
            JsonNode detail = MathUtils.parse(str).asObject().get("detail");
            if (detail != null && detail instanceof JsonObjectNode) {
                JsonNode codeNode = detail.asObject().get("code");
                if (codeNode != null) {
                    code = codeNode.asString();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
        } catch (Throwable th) {
            code = VpnComposables.createFailure(th);
        }
        return (String) (!(code instanceof Failure) ? code : null);
    }

    private final ApiError toApiError(HttpError exception) {
        String code = errorCode(exception);
        int status = exception.code;
        // A 403 carrying "traffic_limit_exceeded" maps to Conflict, not Forbidden. Statuses 500,
        // 502, 503 and 504 map to Unavailable, and 501 or any other status maps to Server.
        return status != 401 ? status != 403 ? status != 404 ? status != 409 ? status != 422 ? status == 429 ? new ApiError.RateLimited(code) : (status == 500 || status == 502 || status == 503 || status == 504) ? new ApiError.Unavailable(code) : new ApiError.Server(code) : new ApiError.InvalidInput(code) : new ApiError.Conflict(code) : ApiError.NotFound.INSTANCE : Intrinsics.areEqual(code, "traffic_limit_exceeded") ? new ApiError.Conflict(code) : ApiError.Forbidden.INSTANCE : ApiError.Unauthorized.INSTANCE;
    }

    public final ApiError map(Throwable throwable) {
        Intrinsics.checkNotNullParameter("throwable", throwable);
        // SocketTimeoutException is a subclass of IOException, so it must be checked first or
        // timeouts would map to Offline.
        return throwable instanceof SocketTimeoutException ? ApiError.Timeout.INSTANCE : throwable instanceof IOException ? ApiError.Offline.INSTANCE : throwable instanceof HttpError ? toApiError((HttpError) throwable) : new ApiError.Unexpected(throwable.getMessage());
    }
}
