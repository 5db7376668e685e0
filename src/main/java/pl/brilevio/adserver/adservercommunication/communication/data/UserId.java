package pl.brilevio.adserver.adservercommunication.communication.data;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the ad server's init call: the id it gave this user.
 */
public final class UserId {

    @SerializedName("userId")
    private final String userId;

    public UserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
