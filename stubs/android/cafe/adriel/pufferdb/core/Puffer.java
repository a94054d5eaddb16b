// Stand-in for cafe.adriel.pufferdb.core.Puffer (PufferDB, not served by the registry): a key-value store.
// PufferDB.with(file) makes one kept in a file; the suspending forms are in cafe.adriel.pufferdb.coroutines.
package cafe.adriel.pufferdb.core;

public interface Puffer {

    /** The value stored under the key, or null. */
    <T> T get(String key);

    /** Stores the value (it must be Serializable) under the key. */
    void put(String key, Object value);

    void remove(String key);
}
