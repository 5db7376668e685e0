/*
 * Store of timed cue groups keyed in microseconds; it answers which cues are active at a time and
 * where output changes next or last changed.
 */
package app.player.cue;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

interface CueStore {
  long nextStartAfter(long timeUs);
  boolean addCue(CuesWithTiming cue, long timeUs);
  ImmutableList getCuesAt(long timeUs);
  void clear();
  long getPreviousEnd(long timeUs);
  void removeBefore(long timeUs);
}
