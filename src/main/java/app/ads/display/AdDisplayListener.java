package app.ads.display;

import pl.brilevio.adserver.adservercommunication.communication.data.AdDisplay;

/**
 * Told the outcome of one ad/display request.
 */
public interface AdDisplayListener {

    void onDisplayReady(AdDisplay adDisplay);

    void onLoadFailed();
}
