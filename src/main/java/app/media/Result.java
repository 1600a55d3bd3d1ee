/*
 * Wraps the outcome of a Retrofit call: the Response constructor keeps its body, which is null for
 * unsuccessful responses, while the Throwable constructor logs the message and leaves value null.
 */
package app.media;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class Result<T> {
    public final T value;

    public Result(@NotNull Throwable throwable) {
        if (throwable == null) {
            throw null;
        }
        Log.d("responseError", String.valueOf(throwable.getMessage()));
        this.value = null;
        throwable.getMessage();
    }

    public Result(@NotNull Response<T> response) {
        if (response == null) {
            throw null;
        }

        this.value = response.body();
    }
}
