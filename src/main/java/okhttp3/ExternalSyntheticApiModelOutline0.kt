/*
 * Companion functions, visible to Java as statics, each wrap one platform step: a ClassValue
 * lookup, a new incomplete CompletableFuture, or an IOException rewrapped as unchecked.
 */
package okhttp3

import java.io.IOException
import java.io.UncheckedIOException
import java.util.concurrent.CompletableFuture

/** Static helpers that each wrap a single platform API call. */
class ExternalSyntheticApiModelOutline0 {
    companion object {
        @JvmStatic
        fun m(o: ClassValue<Any?>, c: Class<*>?): Any? {
            // ClassValue computes the value for c on its first lookup, then returns the cached
            // one.
            return o.get(c);
        }

        @JvmStatic
        fun m(): CompletableFuture<Any?> {
            return CompletableFuture<Any?>()
        }

        @JvmStatic
        fun noOp(): Unit {
        }

        @JvmStatic
        fun m(ioe: IOException): UncheckedIOException {
            return UncheckedIOException(ioe)
        }
    }
}
