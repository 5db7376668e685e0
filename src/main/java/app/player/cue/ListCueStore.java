/*
 * Keeps cues in a list sorted by start time and shows at most one at a time: the latest cue that
 * starts at or before a time, provided it has not ended. Lookups scan linearly to find the change
 * points around a time. addCue inserts in order and reports whether the new cue is the one shown
 * at the given position. removeBefore trims the front of the list.
 */
package app.player.cue;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;

final class ListCueStore implements CueStore {
    private final ArrayList<CuesWithTiming> cues;

    public ListCueStore() {
        cues = new ArrayList<>();
    }

    @Override
    public long nextStartAfter(long timeUs) {
        if (cues.isEmpty()) {
            // Long.MIN_VALUE signals that no later change point exists.
            return Long.MIN_VALUE;
        }

        long startUs = cues.get(0).startTimeUs;
        if (timeUs < startUs) {
            return startUs;
        }

        // With cues [0,100) and [200,300), time 50 returns the earlier end 100, and time 150
        // returns the next start 200.
        for (int i = 1; i < cues.size(); i++) {
            CuesWithTiming cue = cues.get(i);
            long nextStartUs = cue.startTimeUs;
            if (timeUs < nextStartUs) {
                long endUs = cues.get(i - 1).endTimeUs;
                if (endUs != C.TIME_UNSET && endUs > timeUs && endUs < nextStartUs) {
                    return endUs;
                } else {
                    return nextStartUs;
                }
            }
        }
        // Past the last start, the last cue's end is the only change left; an unset end, or one at
        // or before timeUs, gives none.
        long endUs = Iterables.getLast(cues).endTimeUs;
        if (endUs != C.TIME_UNSET && timeUs < endUs) {
            return endUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public boolean addCue(CuesWithTiming cue, long positionUs) {
        Assertions.checkArgument(cue.startTimeUs != C.TIME_UNSET);
        boolean isActive;
        // The flag starts true only if the new cue covers positionUs. The loop then clears it for
        // each stored cue that starts after the new one but at or before positionUs, because that
        // later cue is the one shown.
        isActive = cue.startTimeUs <= positionUs && (cue.endTimeUs == C.TIME_UNSET || positionUs < cue.endTimeUs);

        for (int i = cues.size() - 1; i >= 0; i--) {
            // Equal starts insert after existing cues, so the newest of them is the one getCuesAt
            // returns.
            if (cue.startTimeUs >= cues.get(i).startTimeUs) {
                cues.add(i + 1, cue);
                return isActive;
            }

            isActive &= cues.get(i).startTimeUs > positionUs;
        }

        cues.add(0, cue);
        return isActive;
    }

    @Override
    public ImmutableList getCuesAt(long timeUs) {
        // Index of the last cue starting at or before timeUs; -1 means timeUs comes before every
        // cue.
        int activeIndex = findInsertionIndex(timeUs) - 1;
        if (activeIndex == -1) {
            return ImmutableList.of();
        }
        CuesWithTiming activeCue = cues.get(activeIndex);
        long cueEndUs = activeCue.endTimeUs;
        // A cue with an unset end stays shown until the next cue starts.
        if (cueEndUs == C.TIME_UNSET || timeUs < cueEndUs) {
            return activeCue.cues;
        }
        return ImmutableList.of();
    }

    /**
     * Returns the number of cues starting at or before timeUs; starts 0, 100, 200 with timeUs 100
     * give 2.
     */
    private int findInsertionIndex(long timeUs) {
        int i = 0;
        for (; i < cues.size(); i++) {
            if (timeUs < cues.get(i).startTimeUs) {
                return i;
            }
        }
        return cues.size();
    }

    @Override
    public void clear() {
        cues.clear();
    }

    @Override
    public long getPreviousEnd(long timeUs) {
        // Finds the latest change point at or before timeUs, or TIME_UNSET if timeUs comes before
        // the first cue.
        if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
            return C.TIME_UNSET;
        }

        for (int i = 1; i < cues.size(); i++) {
            long startUs = cues.get(i).startTimeUs;
            // A time exactly on a later cue's start returns that start.
            if (timeUs == startUs) {
                return startUs;
            }
            if (timeUs < startUs) {
                CuesWithTiming prevCue = cues.get(i - 1);
                // Inside the previous cue, its start is the last change; after that cue ends, its
                // end is. With [0,100) followed by a cue at 200, time 50 gives 0 and time 150
                // gives 100.
                return prevCue.endTimeUs == C.TIME_UNSET || prevCue.endTimeUs > timeUs
                        ? prevCue.startTimeUs
                        : prevCue.endTimeUs;
            }
        }
        CuesWithTiming lastCue = Iterables.getLast(cues);
        return lastCue.endTimeUs == C.TIME_UNSET || timeUs < lastCue.endTimeUs ? lastCue.startTimeUs : lastCue.endTimeUs;
    }

    @Override
    public void removeBefore(long timeUs) {
        // Drops every cue starting at or before timeUs, even one whose end is after timeUs; starts
        // 0, 100, 200 with timeUs 150 leave only the cue at 200.
        int i = findInsertionIndex(timeUs);
        if (i > 0) {
            cues.subList(0, i).clear();
        }
    }
}
