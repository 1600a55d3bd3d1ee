/*
 * Retrofit adapter that turns each call into a ResultLiveData, reporting the body type chosen by
 * the factory as its response type.
 */
package app.api2;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ResultCallAdapter<R> implements CallAdapter {
    public final Type responseType;

    @Override
    public Type responseType() {
        // Tells Retrofit which type the converter must produce for the response body.
        return this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        return new ResultLiveData(call);
    }

    public ResultCallAdapter(Type responseType) {
        this.responseType = responseType;
    }
}
