/*
 * Subtitle decoder that hands each chunk to a wrapped SubtitleParser and returns the parser's
 * legacy Subtitle built from bytes 0 to chunkSize. When the decoder signals reset, it resets the
 * parser first.
 */
package app.player.cue;

import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

public final class CueChunkParser extends SimpleSubtitleDecoder {
    private final SubtitleParser parser;

    public CueChunkParser(String chunkId, SubtitleParser parser) {
        super(chunkId);
        this.parser = parser;
    }

    @Override
    protected Subtitle decode(byte[] chunkData, int chunkSize, boolean reset)  {
        if (reset) {
            parser.reset();
        }
        return parser.parseToLegacySubtitle(chunkData, 0, chunkSize);
    }
}
