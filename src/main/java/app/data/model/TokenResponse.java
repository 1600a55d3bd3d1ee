/*
 * Gson maps the snake_case keys of the token reply onto these two fields through SerializedName.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("user_id")
    public int userId;
}
