/*
 * Callback contract for adding a CueGroup and setting an item list.
 */
package app.player.cue;

import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface CueStoreListener {
    void addListener(CueGroup listener);
    void setItems(List items);
}
