/*
 * Enumerates login outcomes: empty or short input, failures, extra verification steps, or OK.
 */
package app.auth;

public enum LoginStatus {
    EMPTY_USERNAME,
    EMPTY_PASSWORD,
    ERROR_LOGIN,
    NEED_VALIDATION,
    NEED_CAPTCHA,
    INVALID_CODE,
    INVALID_TOKEN,
    PASSWORD_SHORT,
    USERNAME_SHORT,
    OK
}
