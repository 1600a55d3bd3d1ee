/*
 * LiveData that runs its Retrofit call lazily, the first time it gains an active observer, and
 * emits the Result posted by the callback.
 */
package app.api2;

import androidx.lifecycle.LiveData;

import app.media.Result;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

public final class ResultLiveData extends LiveData {
    /**
     * compareAndSet makes the check and the flag update one atomic step, so two activations cannot
     * both enqueue; later activations only redeliver the last value.
     */
    public AtomicBoolean started = new AtomicBoolean(false);
    public final Call call;

    // The call is enqueued only the first time
    @Override
    public void onActive() {
        if (this.started.compareAndSet(false, true)) {
            ResultCallback callback = new ResultCallback(this);
            this.call.enqueue(callback);
        }

    }

    public static void publish(ResultLiveData liveData, Result resource) {

        // postValue may be called from OkHttp's background thread; the value reaches observers on
        // the main thread.
        liveData.postValue(resource);
    }

    public ResultLiveData(Call call) {

        this.call = call;
    }
}
