/*
 * Receives the outcome of an enqueued call and wraps either the response or the failure in a
 * Result, which it posts to its owning ResultLiveData.
 */
package app.api2;

import android.util.Log;

import app.media.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCallback implements Callback {
    public final ResultLiveData owner;

    @Override
    public void onFailure(Call call, Throwable t) {
        // The failure is posted before logging, so observers get it even if logging is disabled.
        ResultLiveData.publish(this.owner, new Result(t));
        String tag = "failure";
        String message = String.valueOf(t.getMessage());
        Log.e(tag, message);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResultLiveData.publish(this.owner, new Result(response));
    }

    public ResultCallback(ResultLiveData owner) {
        this.owner = owner;
    }
}
