package app.subtitle;

import android.graphics.Bitmap;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;


/**
 * Buffers, inflater and parser are reused across decode calls, so one instance must not decode on
 * two threads at once.
 */
public final class DvbSubtitleDecoder implements SubtitleParser {
	private Inflater inflater;

	private final ParsableByteArray data = new ParsableByteArray();
	private final ParsableByteArray inflated = new ParsableByteArray();
	private final DvbParser parser = new DvbParser();

	@Override
	public void parse(byte[] inputBuffer, int offset, int size, SubtitleParser.OutputOptions options, Consumer<CuesWithTiming> output) {
		data.reset(inputBuffer, offset + size);
		data.setPosition(offset);
		decompressIfNeeded(data);
		// Cleared per buffer so no parsed state carries over from the previous call.
		parser.reset();

		List<Cue> cues = new ArrayList<>();
		// Only end-of-set segments yield a cue; parseSegment returns null for all others.
		while (data.bytesLeft() >= 3) {
			Cue cue = parseSegment(data, parser);
			if (cue != null) {
				cues.add(cue);
			}
		}

		// the cues carry no timing of their own
		output.accept(new CuesWithTiming(cues, /* startTimeUs= */ -9223372036854775807L, /* durationUs= */ -9223372036854775807L));
	}

	@Override
	public int getCueReplacementBehavior() {
		// Each new cue set replaces the one shown before it.
		return 2;
	}

	private void decompressIfNeeded(ParsableByteArray data) {
		// Inflation is tried only when data.peekUnsignedByte() is 0x78; if Util.inflate returns false the data is
		// parsed as is.
		if (data.bytesLeft() > 0 && data.peekUnsignedByte() == 0x78) {
			if (inflater == null) {
				inflater = new Inflater();
			}
			if (Util.inflate(data, inflated, inflater)) {
				data.reset(inflated.getData(), inflated.limit());
			}
		}
	}

	private static Cue parseSegment(ParsableByteArray data, DvbParser parser) {
		int limit = data.limit();
		int segmentType = data.readUnsignedByte();
		int segmentLength = data.readUnsignedShort();

		int nextSegmentStartPosition = data.getPosition() + segmentLength;
		Cue bitmap = null;
		// A segment whose declared length runs past limit is dropped unparsed.
		if (nextSegmentStartPosition > limit) {
			data.setPosition(limit);
			return null;
		}

		switch (segmentType) {
			case 0x14: // palette
				parser.readClut(data, segmentLength);
				break;
			case 0x15: // object data
				parser.readObjectData(data, segmentLength);
				break;
			case 0x16: // display definition
				parser.readDisplayDefinition(data, segmentLength);
				break;
			case 0x80: // end of the segment set
				bitmap = parser.buildBitmap();
				// Reset after building, so the next set starts without palette or dimensions.
				parser.reset();
				break;
			default:
				break;
		}

		// Runs after every handler, whatever it read, including early returns.
		data.setPosition(nextSegmentStartPosition);
		return bitmap;
	}

	/** Collects the segment data and builds bitmap cues from it. */
	private static final class DvbParser {

		private final ParsableByteArray objectData;
		private final int[] palette;

		// Display metadata.
		private int displayWidth;
		private int displayHeight;

		// The bitmap bounds.
		private int bitmapX;
		private int bitmapY;
		private int bitmapWidth;
		private int bitmapHeight;

		private boolean hasClut;

		public DvbParser() {
			objectData = new ParsableByteArray();
			palette = new int[256];
		}

		/**
		 * Insert data to objectData from the buffer.
		 *
		 * @param buffer The buffer to read data from.
		 * @param limit The length of the current segment.
		 */
		private void readObjectData(ParsableByteArray buffer, int limit) {
			if (limit < 4) {
				return;
			}
			buffer.skipBytes(3);

			int flags = buffer.readUnsignedByte();
			boolean nonModifyingColorFlag = (flags & 0x80) != 0;

			// E.g. limit 20 with the flag set leaves 20 - 4 - 7 = 9 bytes.
			int remainingSegmentLength = limit - 4;
			if (nonModifyingColorFlag) {
				if (remainingSegmentLength < 7) {
					return;
				}
				int bottomFieldDataBlockLength = buffer.readUnsignedInt24();
				if (bottomFieldDataBlockLength < 4) {
					return;
				}
				bitmapWidth = buffer.readUnsignedShort();
				bitmapHeight = buffer.readUnsignedShort();
				objectData.reset(bottomFieldDataBlockLength - 4);
				remainingSegmentLength -= 7;
			}
			int dataOffset = objectData.getPosition();
			int dataLimit = objectData.limit();
			if (dataOffset < dataLimit && remainingSegmentLength > 0) {
				// Capped by both sides: 9 bytes left and 5 of room copies 5.
				int bytesToRead = Math.min(remainingSegmentLength, dataLimit - dataOffset);
				buffer.readBytes(objectData.getData(), dataOffset, bytesToRead);
				objectData.setPosition(dataOffset + bytesToRead);
			}
		}

		/**
		 * Parse a DisplayDefinitionSegment and set related fields.
		 *
		 * @param buffer The buffer to read data from.
		 * @param limit The length of the current segment.
		 */
		public void readDisplayDefinition(ParsableByteArray buffer, int limit) {
			// Shorter segments keep the previous display and position values.
			if (limit < 19) {
				return;
			}
			displayWidth = buffer.readUnsignedShort();
			displayHeight = buffer.readUnsignedShort();
			buffer.skipBytes(11);
			bitmapX = buffer.readUnsignedShort();
			bitmapY = buffer.readUnsignedShort();
		}

		/**
		 * Parse the data of a ClutSegment and set related fields.
		 *
		 * @param buffer The buffer to read data from.
		 * @param limit The length of the current segment.
		 */
		public void readClut(ParsableByteArray buffer, int limit) {
			// Length must be 2 plus whole 5-byte entries; e.g. 12 gives 2 entries.
			if (limit % 5 != 2) {
				return;
			}

			buffer.skipBytes(2);
			// Cleared first so indices absent from this segment map to 0.
			Arrays.fill(palette, 0);
			int entryCount = limit / 5;

			for (int i = 0; i < entryCount; i++) {
				int clutIndex = buffer.readUnsignedByte();
				int y = buffer.readUnsignedByte();
				int cr = buffer.readUnsignedByte() - 128;
				int cb = buffer.readUnsignedByte() - 128;
				// Y, Cr, Cb become clamped RGB; the fifth value fills the top, alpha, byte.
				palette[clutIndex] =
						((buffer.readUnsignedByte() << 24)
								| (Util.constrainValue((int) (y + 1.402 * cr), 0, 255) << 16)
								| (Util.constrainValue((int) (y - 0.34414 * cb - 0.71414 * cr), 0, 255) << 8)
								| (Util.constrainValue((int) (y + 1.772 * cb), 0, 255)));
			}
			hasClut = true;
		}

		/**
		 * Parses {@link #objectData} to construct a bitmap.
		 *
		 * @return The constructed bitmap, or {@code null} if some required data is missing.
		 */
		public Cue buildBitmap() {
			// Display metadata is required before building the bitmap.
			if (displayWidth == 0 || displayHeight == 0) {
				return null;
			}
			// Also requires objectData.getPosition() equal to objectData.limit() and a palette read since the
			// last reset.
			if (bitmapWidth == 0 || bitmapHeight == 0 || objectData.limit() == 0
					|| objectData.getPosition() != objectData.limit() || !hasClut) {
				return null;
			}

			// Each byte of run-length data encodes at most 0x3FFF pixels.
			long pixelCount = (long) bitmapWidth * bitmapHeight;
			// E.g. 10 data bytes cover at most 163,830 pixels; larger sizes are rejected.
			if (pixelCount > Integer.MAX_VALUE || pixelCount > (long) objectData.limit() * 0x3FFF) {
				return null;
			}

			// Build the bitmap.
			objectData.setPosition(0);
			// Pixels the data never reaches stay 0, fully transparent in ARGB.
			int[] bitmapPixels = new int[(int) pixelCount];
			int bitmapPixelIndex = 0;

			while (bitmapPixelIndex < bitmapPixels.length && objectData.bytesLeft() > 0) {
				int entryClutIndex = objectData.readUnsignedByte();
				if (entryClutIndex != 0) {
					bitmapPixels[bitmapPixelIndex++] = palette[entryClutIndex];
				} else {
					int switchBits = objectData.readUnsignedByte();
					if (switchBits == 0) {
						continue;
					}

					int runLength;
					int color;

					if ((switchBits & 0x40) == 0) {
						runLength = switchBits & 0x3F;
					} else {
						// E.g. 0x41 then 0x02 gives (1 << 8) | 2 = 258 pixels.
						runLength = (switchBits & 0x3F) << 8 | objectData.readUnsignedByte();
					}

					if ((switchBits & 0x80) == 0) {
						color = 0;
					} else {
						color = palette[objectData.readUnsignedByte()];
					}

					// Clamped so the fill never writes past the bitmap.
					runLength = Math.min(runLength, bitmapPixels.length - bitmapPixelIndex);

					Arrays.fill(
							bitmapPixels, bitmapPixelIndex, bitmapPixelIndex + runLength, color);
					bitmapPixelIndex += runLength;
				}
			}

			Bitmap bitmap =
					Bitmap.createBitmap(
							bitmapPixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

			// Coordinates are display fractions, e.g. bitmapX 360 of width 720 gives 0.5.
			return new Cue.Builder()
					.setBitmap(bitmap)
					.setPosition((float) bitmapX / displayWidth)
					.setPositionAnchor(0)
					.setLine(
							(float) bitmapY / displayHeight,
							0)
					.setLineAnchor(0)
					.setSize((float) bitmapWidth / displayWidth)
					.setBitmapHeight((float) bitmapHeight / displayHeight)
					.build();
		}

		/**
		 * Reset the DvbParser to its initial state.
		 */
		public void reset() {
			displayWidth = 0;
			displayHeight = 0;
			bitmapX = 0;
			bitmapY = 0;
			bitmapWidth = 0;
			bitmapHeight = 0;
			// The palette is not cleared here; hasClut = false blocks building until a new palette
			// segment.
			objectData.reset(0);
			hasClut = false;
		}
	}
}
