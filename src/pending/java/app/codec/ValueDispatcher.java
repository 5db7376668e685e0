/*
 * Hands a keyed byte record to a new ValueDecoder built from ten codecs and the channel sink, all
 * stored at construction. Each dispatch call creates its own decoder instance and ignores any
 * result of decode. isTag recognizes this dispatcher's own tag byte.
 */
package app.codec;

import channel.ChannelSink;
import channel.ReplyHandle;
import decoder.ValueDecoder;

public final class ValueDispatcher {
    private final BooleanCodec booleanCodec;
    private final ByteCodec byteCodec;
    private final ByteArrayCodec byteArrayCodec;
    private final CharCodec charCodec;
    private final DoubleCodec doubleCodec;
    private final FloatCodec floatCodec;
    private final IntCodec intCodec;
    private final LongCodec longCodec;
    private final ShortCodec shortCodec;
    private final StringCodec stringCodec;
    private final ChannelSink callback;

    public ValueDispatcher(BooleanCodec booleanCodec, ByteCodec byteCodec, ByteArrayCodec byteArrayCodec, CharCodec charCodec, DoubleCodec doubleCodec, FloatCodec floatCodec, IntCodec intCodec, LongCodec longCodec, ShortCodec shortCodec, StringCodec stringCodec, ChannelSink callback) {
        this.booleanCodec = booleanCodec;
        this.byteCodec = byteCodec;
        this.byteArrayCodec = byteArrayCodec;
        this.charCodec = charCodec;
        this.doubleCodec = doubleCodec;
        this.floatCodec = floatCodec;
        this.intCodec = intCodec;
        this.longCodec = longCodec;
        this.shortCodec = shortCodec;
        this.stringCodec = stringCodec;
        this.callback = callback;
    }

    public ReplyHandle dispatch(String key, byte[] data) {
        ValueDecoder decoder = new ValueDecoder(this.booleanCodec, this.byteCodec, this.byteArrayCodec, this.charCodec, this.doubleCodec, this.floatCodec, this.intCodec, this.longCodec, this.shortCodec, this.stringCodec, this.callback);
        decoder.decode(key, data);
        // The caller always gets null back, whatever the data holds.
        return null;
    }

    public boolean isTag(byte tag) {
        boolean result;
        // Tag -11 differs from each tag used by the codecs in this package.
        if (tag == -11) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
