/*
 * Saves the current set of newspaper ids with a timestamp through the repository, doing the work
 * off the caller's thread.
 */
package app.dravevia

import app.history.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.clock.Clock
import dravevia.DraveViaRepository

class DraveViaUpdater(
	private val draveViaRepository: DraveViaRepository,
	private val timeProvider: Clock,
	private val applicationScope: CoroutineScope,
	private val dispatcher: CoroutineDispatcher
) {

	// Stores the ids of all known newspapers together with the current time.
	fun markNewspaperPagesSeen() {
		// launch returns at once, so the time comes from timeProvider when the coroutine runs, not
		// when this method is called.
		applicationScope.launch(dispatcher) {
			DataStore.getInstance().getNewspapers().map { it.newspaperId }
				.toSet()
				.let { newspaperIds ->
					draveViaRepository.insertElement(newspaperIds, timeProvider.now())
				}
		}
	}
}
