/*
 * Receives one NetworkResponse; it has the same shape as NetworkCallback, but it is a separate
 * type.
 */
package app.repository;

import network.NetworkResponse;

public interface ResponseCallback<T> {
    void onResponse(NetworkResponse<T> response);
}
