/*
 * Holds an encoder delay and padding, read either from an iTunSMPB text in ID3 comment or internal
 * frames, or from a packed integer. Both fields start at -1, meaning unset, and hasGaplessInfo is
 * true only once both are set. Each parser stores values only when at least one is positive and
 * returns whether it stored them. A failed parse therefore leaves any earlier values in place.
 */
package app.media.extractor;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoHolder {
    /**
     * Matches a leading space, one ignored 8-digit hex field, then two captured 8-digit hex fields
     * for the delay and the padding.
     */
    private static final Pattern GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay;
    public int encoderPadding;

    public GaplessInfoHolder() {
        encoderDelay = -1;
        encoderPadding = -1;
    }

    private boolean parseGaplessComment(String text) {
        Matcher matcher = GAPLESS_PATTERN.matcher(text);
        if (matcher.find()) {
            try {
                // An 8-digit value above 7FFFFFFF overflows int and throws, which leads to a false
                // return.
                int delay = Integer.parseInt((String) Util.castNonNull(matcher.group(1)), 16);
                int padding = Integer.parseInt((String) Util.castNonNull(matcher.group(2)), 16);
                if (delay > 0 || padding > 0) {
                    encoderDelay = delay;
                    encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException e) {
                // Malformed values are treated as missing gapless info.
            }
        }
        return false;
    }

    public boolean hasGaplessInfo() {
        return (encoderDelay == -1 || encoderPadding == -1) ? false : true;
    }

    public boolean parseMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); ++i) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof CommentFrame) {
                CommentFrame frame = (CommentFrame) entry;
                // The first entry that parses wins, and later entries are not examined.
                if ("iTunSMPB".equals(frame.description) && parseGaplessComment(frame.text)) {
                    return true;
                }
            } else if (entry instanceof InternalFrame) {
                InternalFrame frame = (InternalFrame) entry;
                if ("com.apple.iTunes".equals(frame.domain) && "iTunSMPB".equals(frame.description) && parseGaplessComment(frame.text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean setFromPacked(int packed) {
        int delay = packed >> 12;
        // The bits above the low 12 hold the delay, and the low 12 hold the padding. Example:
        // 2360296 is 576 << 12 plus 1000, giving a delay of 576 and a padding of 1000.
        int padding = packed & 0xFFF;
        if (delay > 0 || padding > 0) {
            encoderDelay = delay;
            encoderPadding = padding;
            return true;
        } else {
            return false;
        }
    }
}
