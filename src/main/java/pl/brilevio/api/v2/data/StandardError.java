package pl.brilevio.api.v2.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Error body the API sends with a non-2xx status: a numeric error code (e.g. 2 wrong PIN, 52
 * coupon already used) and a message.
 */
@JsonObject
public class StandardError {

    @JsonField(name = "code")
    @SerializedName("code")
    int code;

    @JsonField(name = "message")
    @SerializedName("message")
    String message;

    public StandardError() {
    }

    public StandardError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "StandardError{code=" + code + ", message=" + message + "}";
    }
}
