/*
 * Runs the sign-in screen as the Credentials view of a LoginPresenter. onCreate builds the
 * presenter, a progress dialog, and the button and keyboard listeners; the presenter then reads
 * the fields and drives the screen through the Credentials callbacks. Field errors and the general
 * error line are reset before each request or error. A captcha or two-factor request opens its
 * dialog, and a success starts MainActivity and closes this screen.
 */
package com.pelsanex.vkvideodownloader;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import app.albums.Credentials;
import app.albums.LoginPresenter;
import app.api2.ApiModule;
import app.auth.LoginStatus;
import app.dialog.CaptchaDialog;
import app.dialog.TwoFactorDialog;
import app.remote.CaptchaSubmitAction;
import app.remote.EditorSubmitListener;
import app.remote.HideProgressAction;
import app.remote.LoginFormFactory;

import unnamed.LogInClickListener;

/**
 * The sign-in form: user name and password, the sign-in button and a cancel button. A captcha
 * or a two-factor code, when the API asks for one, is taken in a dialog.
 */
public final class LogInActivity extends AppCompatActivity implements Credentials {
    private LoginPresenter presenter;
    private ProgressDialog progressDialog;
    private TwoFactorDialog twoFactorDialog;
    private CaptchaDialog captchaDialog;

    /**
     * Gives code outside the activity static access to the private progress dialog.
     */
    public static ProgressDialog getProgressDialog(LogInActivity activity) {
        return activity.progressDialog;
    }

    public Object getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The activity passes itself as the view, so the presenter's callbacks land in the methods
        // below.
        presenter = new LoginPresenter(this, ApiModule.provideUserRepository(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.signing_in));
        // Not cancelable, so the back key does not close it during a request.
        progressDialog.setCancelable(false);
        // One listener class serves both buttons, which are told apart by its first argument.
        findViewById(R.id.login_button).setOnClickListener(new LogInClickListener(0, this));
        findViewById(R.id.login_cancel).setOnClickListener(new LogInClickListener(1, this));
        ((TextView) findViewById(R.id.login_password)).setOnEditorActionListener(new EditorSubmitListener(this));
    }

    /**
     * The form's second button leaves the sign-in screen.
     */
    public void onSecondButtonClick() {
        finish();
    }

    @Override
    public String getUsername() {
        // The user name is trimmed but the password below is not, so spaces in a password count.
        return ((TextView) findViewById(R.id.login_username)).getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return ((TextView) findViewById(R.id.login_password)).getText().toString();
    }

    /**
     * A sent request closes the captcha it answers; a new one comes if the API asks again.
     */
    @Override
    public void showProgress() {
        clearErrors();
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        progressDialog.show();
    }

    /**
     * Resets both field errors and hides the general error line, so only the latest problem stays
     * visible.
     */
    private void clearErrors() {
        ((TextInputLayout) findViewById(R.id.login_username_layout)).setError(null);
        ((TextInputLayout) findViewById(R.id.login_password_layout)).setError(null);
        findViewById(R.id.login_error).setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        new HideProgressAction(this).invoke();
    }

    @Override
    public void showLoginError(LoginStatus status) {
        clearErrors();
        // Each of the four input problems marks its own field; every other status, such as
        // ERROR_LOGIN, shows the general error line.
        switch (status) {
            case EMPTY_USERNAME:
                ((TextInputLayout) findViewById(R.id.login_username_layout)).setError(getString(R.string.error_empty_username));
                break;
            case USERNAME_SHORT:
                ((TextInputLayout) findViewById(R.id.login_username_layout)).setError(getString(R.string.error_username_short));
                break;
            case EMPTY_PASSWORD:
                ((TextInputLayout) findViewById(R.id.login_password_layout)).setError(getString(R.string.error_empty_password));
                break;
            case PASSWORD_SHORT:
                ((TextInputLayout) findViewById(R.id.login_password_layout)).setError(getString(R.string.error_password_short));
                break;
            default:
                TextView error = findViewById(R.id.login_error);
                error.setText(R.string.error_login);
                error.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showCaptcha(String captchaImg) {
        // A new dialog is built for each request and replaces the field; showProgress closes it
        // when the answer is sent.
        captchaDialog = (CaptchaDialog) new LoginFormFactory(this).invoke();
        captchaDialog.show();
        captchaDialog.loadCaptcha(captchaImg);
    }

    @Override
    public void showTwoFactor(String phoneMask) {
        twoFactorDialog = new TwoFactorDialog(this, new CaptchaSubmitAction(this), new HideProgressAction(this));
        twoFactorDialog.show();
        // Without a phone mask, the dialog opens without a number.
        if (phoneMask != null) {
            twoFactorDialog.showNumber(phoneMask);
        }
    }

    @Override
    public void showCodeError(String error) {
        hideProgress();
        // If no two-factor dialog exists yet, the message is dropped. Without a text, the default
        // code error is shown.
        if (twoFactorDialog != null) {
            twoFactorDialog.showError(error != null ? error : getString(R.string.error_code));
        }
    }

    @Override
    public void openMain() {
        // The two-factor dialog is closed before leaving so that it does not outlive the screen.
        if (twoFactorDialog != null) {
            twoFactorDialog.dismiss();
        }
        startActivity(new Intent(this, MainActivity.class));
        // Calling finish after startActivity keeps the sign-in screen off the back stack.
        finish();
    }
}
