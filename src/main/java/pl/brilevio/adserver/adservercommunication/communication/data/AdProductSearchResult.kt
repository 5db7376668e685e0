package pl.brilevio.adserver.adservercommunication.communication.data

/**
 * Neither Parcelable nor annotated with SerializedName, unlike SolraNor and AdText.
 */
data class AdProductSearchResult(
    val id: String,
    val trackingUrls: TrackingUrls,
    val clickUri: String,
    val type: Int,
    val properties: AdSearchResultProperties
)
