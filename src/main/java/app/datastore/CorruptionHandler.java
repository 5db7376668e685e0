/*
 * Handles DataStore corruption without a replacement value: the CorruptionException escapes
 * unchanged, so the read that met corrupt data fails.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

public final class CorruptionHandler implements androidx.datastore.core.CorruptionHandler {
	@Override
	public Object handleCorruption(CorruptionException ex, Continuation continuation) {
		// rethrows the checked exception without declaring it
		throw CorruptionHandler.<RuntimeException>sneakyThrow(ex);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so nothing checks it.
		throw (T) thrown;
	}
}
