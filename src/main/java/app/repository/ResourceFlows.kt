package app.repository

import call.NetworkCall
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import resource.Resource

/**
 * The call as a Flow of Resource: loading, then the response; the flow ends after the response.
 */
fun <T> NetworkCall<T>.asResourceFlow(forceRefresh: Boolean): Flow<Resource<T>> = callbackFlow {
    send(Resource.loading())
    load({ response ->
        trySend(Resource.fromResponse(response))
        close()
    }, forceRefresh)
    awaitClose()
}
