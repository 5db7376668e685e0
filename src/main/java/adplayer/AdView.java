/*
 * Contract for the view a VideoAdPresenter drives: it builds the video player for a URL, takes the
 * aspect ratio, images and click area, and receives the presenter's event callback.
 */
package adplayer;

import app.player.VideoPlayer;

import pl.brilevio.adserver.adservercommunication.communication.data.Image;
import pl.brilevio.adserver.adservercommunication.communication.data.params.ClickArea;

public interface AdView {
    public abstract VideoPlayer createPlayer(String url);


    public abstract void setAspectRatio(double aspectRatio);


    public abstract void setBackground( Image image);

    public abstract void setThumbnail(Image image);

    public abstract void setPresenter(AdEventListener presenter);

    public abstract void setAdClickArea(ClickArea clickArea);
}
