package resource

import com.velsazo.mijnstucommapp.models.enums.Status
import network.NetworkError
import network.NetworkResponse

/**
 * What a screen observes of one load: LOADING while the call runs, then RESPONSE with its data or
 * its error.
 */
class Resource<T>(@JvmField val status: Status, val data: T?, val error: NetworkError?) {
    fun hasError(): Boolean = error != null

    fun hasData(): Boolean = data != null

    fun isSuccess(): Boolean = status == Status.RESPONSE && error == null

    fun isError(): Boolean = status == Status.RESPONSE && error != null

    companion object {
        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        @JvmStatic
        fun <T> fromResponse(response: NetworkResponse<T>): Resource<T> =
            Resource(Status.RESPONSE, response.data, response.error)
    }
}
