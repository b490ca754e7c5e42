package network;

/**
 * The answer of one call: its data, or its error.
 */
public final class NetworkResponse<T> {
    private final T data;
    private final NetworkError error;

    public NetworkResponse(T data, NetworkError error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public NetworkError getError() {
        return error;
    }
}
