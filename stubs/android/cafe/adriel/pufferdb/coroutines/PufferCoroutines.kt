// Stand-in for the coroutine extensions of PufferDB (cafe.adriel.pufferdb.coroutines, not served by the registry):
// suspending get/put/remove on a Puffer, run on the IO dispatcher.
package cafe.adriel.pufferdb.coroutines

import cafe.adriel.pufferdb.core.Puffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T : Any> Puffer.getSuspend(key: String): T? =
    withContext(Dispatchers.IO) { get<T>(key) }

suspend fun Puffer.putSuspend(key: String, value: Any) {
    withContext(Dispatchers.IO) { put(key, value) }
}

suspend fun Puffer.removeSuspend(key: String) {
    withContext(Dispatchers.IO) { remove(key) }
}
