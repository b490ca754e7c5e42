/*
 * Retrofit asks this factory about each service method's return type. For NetworkCall<X>, it
 * returns an adapter that makes Retrofit convert the body to X and wraps the resulting Call in a
 * NetworkCall. For any other type it returns null, so Retrofit tries its next factory.
 */
package call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets the service interfaces' methods return NetworkCall.
 */
public final class NetworkCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != NetworkCall.class) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, NetworkCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public NetworkCall<Object> adapt(Call<Object> call) {
                return new NetworkCall<>(call);
            }
        };
    }
}
