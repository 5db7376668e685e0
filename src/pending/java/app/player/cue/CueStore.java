package app.player.cue;

import subtitle.TimedCues;

import com.google.common.collect.ImmutableList;

/**
 * All times are in microseconds; both stores keep cues sorted by start time.
 */
interface CueStore {
  long nextStartAfter(long timeUs);
  boolean addCue(TimedCues cue, long timeUs);
  ImmutableList getCuesAt(long timeUs);
  void clear();
  long getPreviousEnd(long timeUs);
  void removeBefore(long timeUs);
}
