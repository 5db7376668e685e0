/*
 * Parses an HEVC decoder configuration record into codec-specific data and video properties. A
 * first pass sums the sizes of all NAL units, counting a start code for each. A second pass copies
 * each unit behind a start code into one buffer and reads the dimensions, bit depths, colour
 * values, pixel ratio and codec string from the SPS. The result holds that buffer as its only
 * NAL-unit entry, together with the length-prefix size. Reading past the data is turned into a
 * ParserException.
 */
package app.media.extractor;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List nalUnits;
    /**
     * Byte count of each NAL length prefix, from 1 to 4, taken from the two low bits of one record
     * byte.
     */
    public final int nalUnitLengthSize;
    /**
     * Values taken from the SPS stay at -1 when the record has no SPS; in that case the ratio
     * stays at 1.0 and the codec string at null.
     */
    public final int width;
    public final int height;
    public final int bitdepthLuma;
    public final int bitdepthChroma;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    private HevcConfig(List nalUnits, int nalUnitLengthSize, int width, int height, int bitdepthLuma, int bitdepthChroma, int colorSpace, int colorRange, int colorTransfer, float pixelWidthHeightRatio, String codecs) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.bitdepthLuma = bitdepthLuma;
        this.bitdepthChroma = bitdepthChroma;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static HevcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            // Skips the fixed header bytes that come before the length-size byte.
            data.skipBytes(21);
            // Example: a byte of 0xFF masks to 3, which gives a length size of 4.
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            int csdStartPosition = data.getPosition();
            // First pass: measure the total size of all NAL units including start codes.
            int csdLength = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                // The array header byte is skipped here; the second pass reads its type bits.
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Each unit needs its own length plus four start-code bytes, so two units of
                    // 20 and 30 bytes need 24 + 34 = 58 bytes.
                    csdLength += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                }
            }
            // Rewinds to the first array so that the second pass walks the same bytes again.
            data.setPosition(csdStartPosition);
            byte[] buffer = new byte[csdLength];
            int width = -1;
            int height = -1;
            int bitdepthLuma = -1;
            int bitdepthChroma = -1;
            int colorSpace = -1;
            int colorRange = -1;
            int colorTransfer = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            int bufferPosition = 0;
            // Second pass: copy the NAL units behind start codes and parse the first SPS.
            for (int i = 0; i < numberOfArrays; i++) {
                // The low six bits hold the NAL unit type that every unit in this array shares.
                int nalUnitType = data.readUnsignedByte() & 0x3f;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    byte[] startCode = NalUnitUtil.NAL_START_CODE;
                    System.arraycopy(startCode, 0, buffer, bufferPosition, startCode.length);
                    int nalUnitPosition = bufferPosition + startCode.length;
                    System.arraycopy(data.getData(), data.getPosition(), buffer, nalUnitPosition, nalUnitLength);
                    // Only the first unit of an array of type 33 is parsed; a later array of that
                    // type would overwrite these values.
                    if (nalUnitType == 33 && j == 0) {
                        NalUnitUtil.H265SpsData spsData = NalUnitUtil.parseH265SpsNalUnit(buffer, nalUnitPosition, nalUnitPosition + nalUnitLength);
                        width = spsData.width;
                        height = spsData.height;
                        // The SPS stores bit depths minus 8, so a stored 0 means 8 bits.
                        bitdepthLuma = spsData.bitDepthLumaMinus8 + 8;
                        bitdepthChroma = spsData.bitDepthChromaMinus8 + 8;
                        colorSpace = spsData.colorSpace;
                        colorRange = spsData.colorRange;
                        colorTransfer = spsData.colorTransfer;
                        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                        codecs = CodecSpecificDataUtil.buildHevcCodecString(spsData.generalProfileSpace, spsData.generalTierFlag, spsData.generalProfileIdc, spsData.generalProfileCompatibilityFlags, spsData.constraintBytes, spsData.generalLevelIdc);
                    }
                    bufferPosition = nalUnitPosition + nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // With no units at all, the list is empty rather than holding a zero-length buffer.
            List list = csdLength == 0 ? Collections.EMPTY_LIST : Collections.singletonList(buffer);
            return new HevcConfig(list, lengthSizeMinusOne + 1, width, height, bitdepthLuma, bitdepthChroma, colorSpace, colorRange, colorTransfer, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
