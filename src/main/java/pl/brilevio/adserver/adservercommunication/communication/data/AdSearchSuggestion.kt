/*
 * Plain data holder for a search suggestion; unlike AdText it is not Parcelable.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

data class AdSearchSuggestion(
        val id: String,
        val trackingUrls: TrackingUrls,
        val clickUri: String,
        val type: Int,
        val properties: AdSearchSuggestionProperties
        )
