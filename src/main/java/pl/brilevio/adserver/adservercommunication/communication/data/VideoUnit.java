package pl.brilevio.adserver.adservercommunication.communication.data;

/**
 * A video ad as the player needs it, whether it came as a leaflet insert or from ad/video.
 */
public interface VideoUnit {

    String getId();

    TrackingUrls getTrackingUrls();

    String getClickUri();

    Image getVideo();

    Properties getProperties();
}
