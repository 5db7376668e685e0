/*
 * Holds a parsed container description: a file length and an ordered list of items, each with a
 * MIME type, semantic, length and padding. buildMotionPhotoMetadata lays the items out back to
 * back, ending at the input length, to find the photo range and the video range.
 */
package media.motionphoto;

import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

final class ContainerDirectory {
    public final long fileLength;
    public final List items;

    public static final class ContainerItem {
        public final String mimeType;
        public final String semantic;
        public final long length;
        public final long padding;

        public ContainerItem(String mimeType2, String semantic2, long length2, long padding2) {
            this.mimeType = mimeType2;
            this.semantic = semantic2;
            this.length = length2;
            this.padding = padding2;
        }
    }

    public ContainerDirectory(long fileLength2, List items2) {
        this.fileLength = fileLength2;
        this.items = items2;
    }

    // Walks the items backwards from the end of the input to find the photo and the video after it
    public MotionPhotoMetadata buildMotionPhotoMetadata(long inputLength) {
        // A photo and a video need at least two items, so fewer yields null.
        if (this.items.size() < 2) {
            return null;
        }
        long offset = inputLength;
        long photoStartPosition = -1;
        long photoSize = -1;
        long videoStartPosition = -1;
        long videoSize = -1;
        boolean isMotionPhotoItem = false;
        for (int i = this.items.size() - 1; i >= 0; i--) {
            ContainerItem item = (ContainerItem) this.items.get(i);
            // The flag stays set across zero-length items, so a zero-length video/mp4 entry marks
            // the next earlier item with bytes as the video.
            isMotionPhotoItem = "video/mp4".equals(item.mimeType) | isMotionPhotoItem;
            long itemStart;
            // The first item's length is not used. It spans from 0 to where the next item begins,
            // minus its padding.
            if (i == 0) {
                offset -= item.padding;
                itemStart = 0;
            } else {
                itemStart = offset - item.length;
            }
            long itemEnd = offset;
            offset = itemStart;
            if (isMotionPhotoItem && itemStart != itemEnd) {
                videoSize = itemEnd - itemStart;
                videoStartPosition = itemStart;
                isMotionPhotoItem = false;
            }
            if (i == 0) {
                photoStartPosition = itemStart;
                photoSize = itemEnd;
            }
        }
        // Example: input 1000 and items [jpeg, mp4 of length 300] put the video at 700 with size
        // 300 and the photo at 0 with size 700.
        if (videoStartPosition != -1 && videoSize != -1 && photoStartPosition != -1 && photoSize != -1) {
            return new MotionPhotoMetadata(photoStartPosition, photoSize, this.fileLength, videoStartPosition, videoSize);
        }
        return null;
    }
}
