/*
 * Maps either error shape to a CaptchaError with a LoginStatus, a message and, when present,
 * captcha or validation details. The shape is chosen by whether "error" holds an object or a
 * string.
 */
package com.pelsanex.data.api2.adapter;

import app.auth.LoginStatus;
import app.data.model.CaptchaError;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads an error reply: a method's {"error": {"error_code", ...}} or the token endpoint's
 * {"error": "need_captcha", ...}.
 */
public final class ErrorDeserializer implements JsonDeserializer<CaptchaError> {

    @Override
    public CaptchaError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        CaptchaError error = new CaptchaError();
        if (o.get("error").isJsonObject()) {
            // From here o is the inner error object, so the captcha fields below are read from it
            // rather than from the top level.
            o = o.getAsJsonObject("error");
            int code = VideoDeserializer.getInt(o, "error_code");
            // For example, error_code 14 gives NEED_CAPTCHA and 5 gives INVALID_TOKEN. An absent
            // code reads as 0 and gives ERROR_LOGIN.
            error.status = code == 14 ? LoginStatus.NEED_CAPTCHA
                    : code == 17 ? LoginStatus.NEED_VALIDATION
                    : code == 5 ? LoginStatus.INVALID_TOKEN
                    : LoginStatus.ERROR_LOGIN;
            error.message = VideoDeserializer.getString(o, "error_msg");
        } else {
            String kind = VideoDeserializer.getString(o, "error");
            // error_type is checked only when error is neither need_captcha nor need_validation,
            // so any other error value with error_type "wrong_otp" gives INVALID_CODE.
            error.status = "need_captcha".equals(kind) ? LoginStatus.NEED_CAPTCHA
                    : "need_validation".equals(kind) ? LoginStatus.NEED_VALIDATION
                    : "wrong_otp".equals(VideoDeserializer.getString(o, "error_type")) ? LoginStatus.INVALID_CODE
                    : LoginStatus.ERROR_LOGIN;
            error.message = VideoDeserializer.getString(o, "error_description");
            error.validationSid = VideoDeserializer.getString(o, "validation_sid");
            error.phoneMask = VideoDeserializer.getString(o, "phone_mask");
        }
        error.captchaSid = VideoDeserializer.getString(o, "captcha_sid");
        error.captchaImg = VideoDeserializer.getString(o, "captcha_img");
        return error;
    }
}
