/*
 * Receives one NetworkResponse, with either a body or an error.
 */
package app.network;

import network.NetworkResponse;

public interface NetworkCallback<T> {
    void onResponse(NetworkResponse<T> response);
}
