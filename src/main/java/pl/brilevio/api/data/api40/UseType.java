/*
 * Holds the details of one use option: nullable numeric settings, text fields, and a needLoggedIn
 * flag stored as an int. Its two label getters replace a missing label with a fixed default.
 */
package pl.brilevio.api.data.api40;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UseType {

    private static final String DEAFULT_BUTTON_URL_TEXT = "PRZEJDŹ DO WWW";
    private static final String DEFAULT_BUTTON_CODE_TEXT = "ODBIERZ KUPON";

    public Integer prizeActionId;
    public Integer type;
    public String code;
    public String url;
    public String instructions;
    public String buttonCodeText;
    public String buttonUrlText;
    public Integer limitPerUser;
    public Integer availableCount;
    public int needLoggedIn;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one yields the default
     * code-button text.
     */
    public String getButtonCodeText() {
        if (TextUtils.isEmpty(buttonCodeText)) {
            return DEFAULT_BUTTON_CODE_TEXT;
        }
        return buttonCodeText;
    }
    public String getButtonUrlText() {
        if (TextUtils.isEmpty(buttonUrlText)) {
            return DEAFULT_BUTTON_URL_TEXT;
        }
        return buttonUrlText;
    }
}
