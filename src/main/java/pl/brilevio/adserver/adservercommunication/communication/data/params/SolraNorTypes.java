/*
 * Holds two int codes that tell image inserts from video inserts.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.params;

public final class SolraNorTypes {
    public static final int AD_INSERT_IMAGE = 0;
    public static final int AD_INSERT_VIDEO = 1;
}
