/*
 * Keeps cues sorted by start time. Cues may overlap, and every cue covering a time is returned
 * together. addCue requires a known start and duration, so each stored cue has a real end that the
 * lookups compare directly. Scans run from the front and stop at the first cue starting after the
 * queried time. getCuesAt merges the active cues' contents in ORDERING order, and removeBefore
 * drops only cues that have fully ended.
 */
package app.player.cue;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.List;

final class SortedCueStore implements CueStore {
    // Earlier start first; for equal starts the longer duration comes first.
    private static final Ordering<CuesWithTiming> ORDERING =
            Ordering.<Long>natural()
                    .onResultOf((CuesWithTiming cue) -> cue.startTimeUs)
                    .compound(
                            Ordering.<Long>natural()
                                    .reverse()
                                    .onResultOf((CuesWithTiming cue) -> cue.durationUs));

    /**
     * Sorted by startTimeUs ascending; equal starts keep arrival order because new cues go after
     * existing ones.
     */
    private final List<CuesWithTiming> cues;

    public SortedCueStore() {
        cues = new ArrayList<>();
    }

    @Override
    public long nextStartAfter(long timestampUs) {
        // Takes the smallest end among cues still running and the first start after the timestamp.
        // With cues [0,100) and [50,300), time 60 gives 100 and time 150 gives 300.
        long nextStartUs = C.TIME_UNSET;
        for (int i = 0; i < cues.size(); i++) {
            CuesWithTiming cue = cues.get(i);
            long newTimestampUs = cue.startTimeUs;
            long cueEndUs = cue.endTimeUs;
            if (timestampUs < newTimestampUs) {
                nextStartUs = nextStartUs == C.TIME_UNSET ? newTimestampUs : Math.min(nextStartUs, newTimestampUs);
                break;
            } else if (timestampUs < cueEndUs) {
                nextStartUs = nextStartUs == C.TIME_UNSET ? cueEndUs : Math.min(nextStartUs, cueEndUs);
            }
        }
        // Long.MIN_VALUE means no start or end lies after the timestamp.
        return nextStartUs == C.TIME_UNSET ? Long.MIN_VALUE : nextStartUs;
    }

    @Override
    public boolean addCue(CuesWithTiming cue, long positionUs) {
        Assertions.checkArgument(cue.startTimeUs != C.TIME_UNSET);
        // A known duration gives every stored cue a real endTimeUs, which the other methods
        // compare without a TIME_UNSET check.
        Assertions.checkArgument(cue.durationUs != C.TIME_UNSET);
        // Overlapping cues do not hide each other here, so activity depends only on the new cue's
        // own range.
        boolean isCueActive = cue.startTimeUs <= positionUs && positionUs < cue.endTimeUs;
        // Scanning back from the end means cues that arrive in order are placed after a single
        // comparison.
        for (int i = cues.size() - 1; i >= 0; i--) {
            if (cue.startTimeUs >= cues.get(i).startTimeUs) {
                cues.add(i + 1, cue);
                return isCueActive;
            }
        }
        cues.add(0, cue);
        return isCueActive;
    }

    @Override
    public ImmutableList getCuesAt(long timestampUs) {
        if (cues.isEmpty() || timestampUs < cues.get(0).startTimeUs) {
            return ImmutableList.of();
        }
        // Collects cues with start <= timestampUs < end. The scan stops at the first later start,
        // because every cue after it starts later too.
        List<CuesWithTiming> activeCues = new ArrayList<>();
        for (int i = 0; i < cues.size(); i++) {
            CuesWithTiming cue = cues.get(i);
            if (timestampUs >= cue.startTimeUs && timestampUs < cue.endTimeUs) {
                activeCues.add(cue);
            }
            if (timestampUs < cue.startTimeUs) {
                break;
            }
        }
        // A [0,500) cue's content comes before a [0,200) cue's content, and both come before the
        // content of a cue starting at 100.
        ImmutableList<CuesWithTiming> sortedCues = ImmutableList.sortedCopyOf(ORDERING, activeCues);
        ImmutableList.Builder cuesBuilder = ImmutableList.builder();
        for (int i = 0; i < sortedCues.size(); i++) {
            cuesBuilder.addAll(sortedCues.get(i).cues);
        }
        return cuesBuilder.build();
    }

    @Override
    public void clear() {
        cues.clear();
    }

    @Override
    public long getPreviousEnd(long timestampUs) {
        if (cues.isEmpty() || timestampUs < cues.get(0).startTimeUs) {
            return C.TIME_UNSET;
        }
        // Starts from the first start and rises to the latest end already passed, or to the latest
        // start of a cue still running. With [0,100) and [150,300), time 200 gives 150 and time
        // 120 gives 100.
        long previousCueEndUs = cues.get(0).startTimeUs;
        for (int i = 0; i < cues.size(); i++) {
            long startTimeUs = cues.get(i).startTimeUs;
            long endTimeUs = cues.get(i).endTimeUs;
            if (endTimeUs <= timestampUs) {
                previousCueEndUs = Math.max(previousCueEndUs, endTimeUs);
            } else {
                if (startTimeUs <= timestampUs) {
                    previousCueEndUs = Math.max(previousCueEndUs, startTimeUs);
                } else {
                    break;
                }
            }
        }
        return previousCueEndUs;
    }

    @Override
    public void removeBefore(long positionUs) {
        for (int i = 0; i < cues.size(); i++) {
            long startTimeUs = cues.get(i).startTimeUs;
            // Removes only cues whose start and end are both strictly before positionUs;
            // decrementing i keeps the scan on the element that shifted into slot i.
            if (positionUs > startTimeUs && positionUs > cues.get(i).endTimeUs) {
                cues.remove(i);
                i--;
            } else if (positionUs < startTimeUs) {
                // A cue starting after positionUs ends the scan, since every cue after it starts,
                // and so ends, later still.
                break;
            }
        }
    }
}
