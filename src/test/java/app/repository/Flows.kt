@file:JvmName("Flows")

package app.repository

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/** Collects the flow into the returned list as its values come (on whichever thread sends them). */
fun <T> collectAll(flow: Flow<T>): MutableList<T> {
    val values = Collections.synchronizedList(mutableListOf<T>())
    CoroutineScope(Dispatchers.Unconfined).launch { flow.toList(values) }
    return values
}
