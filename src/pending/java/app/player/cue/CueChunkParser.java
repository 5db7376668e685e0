package app.player.cue;

import subtitle.BaseChunkDecoder;
import subtitle.CueParser;
import subtitle.DecodedCues;

public final class CueChunkParser extends BaseChunkDecoder {
    private final CueParser parser;

    public CueChunkParser(String chunkId, CueParser parser) {
        super(chunkId);
        this.parser = parser;
    }

    @Override
    protected DecodedCues decode(byte[] chunkData, int chunkSize, boolean reset)  {
        // The reset must happen before parsing, so state from earlier chunks does not carry into
        // this one.
        if (reset) {
            parser.reset();
        }
        // Only the first chunkSize bytes are parsed, starting at offset 0.
        return parser.parse(chunkData, 0, chunkSize);
    }
}
