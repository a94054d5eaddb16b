/*
 * Wraps a Puffer key-value store so that callers read and write the server version through typed
 * methods, with keys taken from the private enum's names. Reads come in suspend and blocking forms
 * over the same key.
 */
package com.dortevia.mobile.database

import cafe.adriel.pufferdb.core.Puffer
import cafe.adriel.pufferdb.coroutines.getSuspend
import cafe.adriel.pufferdb.coroutines.putSuspend
import cafe.adriel.pufferdb.coroutines.removeSuspend

/**
 * A place for functions that abstract how the app uses Puffer.
 */
class GoPuffer(private val puffer: Puffer) {

    suspend fun getServerVersion(): String? {
        return get(puffer, PufferKey.SERVER_VERSION)
    }

    fun getServerVersionBlocking(): String? {
        return getBlocking(puffer, PufferKey.SERVER_VERSION)
    }

    /**
     * A null version removes the stored key instead of writing null.
     */
    suspend fun setServerVersion(version: String?) {
        if (version == null) {
            remove(puffer, PufferKey.SERVER_VERSION)
        } else {
            put(puffer, PufferKey.SERVER_VERSION, version)
        }
    }

    private suspend fun <T : Any> get(puffer: Puffer, key: PufferKey): T? = puffer.getSuspend(key.toString())

    private fun <T : Any> getBlocking(puffer: Puffer, key: PufferKey): T? = puffer.get(key.toString())

    /**
     * Null values are skipped silently, and clearing a key goes through remove instead.
     */
    private suspend fun put(puffer: Puffer, key: PufferKey, value: Any?) {
        if (value != null) {
            puffer.putSuspend(key.toString(), value)
        }
    }

    private suspend fun remove(puffer: Puffer, key: PufferKey) {
        puffer.removeSuspend(key.toString())
    }

    private enum class PufferKey {
        SERVER_VERSION,
        ;
    }
}
