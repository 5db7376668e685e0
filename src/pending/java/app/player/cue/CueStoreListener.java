package app.player.cue;

import text.CueSet;

import java.util.List;

/**
 * Both methods take raw types, so element types go unchecked at compile time.
 */
public interface CueStoreListener {
    void addListener(CueSet listener);
    void setItems(List items);
}
