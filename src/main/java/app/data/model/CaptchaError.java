/*
 * A plain holder with public fields and no logic; any field that is never assigned stays null.
 */
package app.data.model;

import app.auth.LoginStatus;

/**
 * An error reply of the API or of its token endpoint, with what the sign-in flow needs to go on.
 */
public class CaptchaError {
    public LoginStatus status;
    public String captchaSid;
    public String captchaImg;
    public String validationSid;
    public String phoneMask;
    public String message;
}
