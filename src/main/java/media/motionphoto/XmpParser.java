/*
 * Parses an XMP string into a ContainerDirectory, or null when it describes no motion photo. parse
 * wraps parseInternal and turns parse and number errors into null. parseInternal walks the pull
 * events inside x:xmpmeta and hands each rdf:Description, Container:Directory or
 * GContainer:Directory start tag to a helper that reads attributes at the parser's current
 * position. The timestamp and the item list it builds this way become the result.
 */
package media.motionphoto;

import androidx.media3.common.ParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads the motion photo description out of a JPEG's XMP packet: the Camera/GCamera motion photo
 * flags and presentation timestamp on rdf:Description, and the Container:Directory items (mime
 * type, semantic, length, padding), or the older GCamera:MicroVideoOffset form.
 */
final class XmpParser {
    /**
     * Checked in order, and the first name present decides the flag, so a Camera: value wins over
     * a GCamera: one.
     */
    private static final String[] MOTION_PHOTO_ATTRIBUTE_NAMES = {
        "Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"
    };
    /**
     * Checked in order like the flag names; only the first attribute found is read.
     */
    private static final String[] DESCRIPTION_MOTION_PHOTO_PRESENTATION_TIMESTAMP_ATTRIBUTE_NAMES = {
        "Camera:MotionPhotoPresentationTimestampUs",
        "GCamera:MotionPhotoPresentationTimestampUs",
        "Camera:MicroVideoPresentationTimestampUs",
        "GCamera:MicroVideoPresentationTimestampUs"
    };
    private static final String[] DESCRIPTION_MICRO_VIDEO_OFFSET_ATTRIBUTE_NAMES = {
        "Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"
    };

    private XmpParser() {
    }

    /**
     * Returns null when the XMP describes no motion photo.
     */
    public static ContainerDirectory parse(String xmpString) throws IOException {
        // Malformed XML, a missing x:xmpmeta root, or a non-numeric flag, timestamp, offset,
        // length or padding all yield null instead of an exception. Any other IOException still
        // propagates.
        try {
            return parseInternal(xmpString);
        } catch (XmlPullParserException | ParserException | NumberFormatException e) {
            return null;
        }
    }

    private static ContainerDirectory parseInternal(String xmpString) throws XmlPullParserException, IOException {
        XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser xpp = xmlPullParserFactory.newPullParser();
        xpp.setInput(new StringReader(xmpString));
        // The first event after the document start must be the x:xmpmeta start tag, or the parse
        // fails.
        xpp.next();
        if (!isStartTag(xpp, "x:xmpmeta")) {
            throw ParserException.createForMalformedContainer("Couldn't find xmp metadata", null);
        }
        // Stays at this value unless an rdf:Description sets a timestamp.
        long motionPhotoPresentationTimestampUs = -9223372036854775807L;
        List<ContainerDirectory.ContainerItem> containerItems = new ArrayList<>();
        do {
            xpp.next();
            // Each matching element replaces containerItems, so the last one met before the
            // closing x:xmpmeta decides the items. An rdf:Description without an offset attribute
            // resets the list to empty.
            if (isStartTag(xpp, "rdf:Description")) {
                // One rdf:Description whose flag is missing or not 1 ends the whole parse with
                // null, whatever else the packet holds.
                if (!parseMotionPhotoFlagFromDescription(xpp)) {
                    // The motion photo flag is not set, so the file should not be treated as a
                    // motion photo.
                    return null;
                }
                motionPhotoPresentationTimestampUs = parseMotionPhotoPresentationTimestampUsFromDescription(xpp);
                containerItems = parseMicroVideoOffsetFromDescription(xpp);
            } else if (isStartTag(xpp, "Container:Directory")) {
                containerItems = parseMotionPhotoV1Directory(xpp, "Container", "Item");
            } else if (isStartTag(xpp, "GContainer:Directory")) {
                containerItems = parseMotionPhotoV1Directory(xpp, "GContainer", "GContainerItem");
            }
        } while (!isEndTag(xpp, "x:xmpmeta"));
        if (containerItems.isEmpty()) {
            // No motion photo information was parsed.
            return null;
        }
        return new ContainerDirectory(motionPhotoPresentationTimestampUs, containerItems);
    }

    private static boolean parseMotionPhotoFlagFromDescription(XmlPullParser xpp) {
        for (String attributeName : MOTION_PHOTO_ATTRIBUTE_NAMES) {
            String attributeValue = xpp.getAttributeValue(null, attributeName);
            if (attributeValue != null) {
                // Only the value 1 counts. For example, "0" or "2" gives false, and "yes" throws
                // NumberFormatException, which parse turns into null.
                int motionPhotoFlag = Integer.parseInt(attributeValue);
                return motionPhotoFlag == 1;
            }
        }
        return false;
    }

    private static long parseMotionPhotoPresentationTimestampUsFromDescription(XmlPullParser xpp) {
        for (String attributeName : DESCRIPTION_MOTION_PHOTO_PRESENTATION_TIMESTAMP_ATTRIBUTE_NAMES) {
            String attributeValue = xpp.getAttributeValue(null, attributeName);
            if (attributeValue != null) {
                long presentationTimestampUs = Long.parseLong(attributeValue);
                // A stored -1 is treated the same as no timestamp. For example, "1500000" returns
                // 1500000, while "-1" returns the same value as an absent attribute.
                return presentationTimestampUs == -1 ? -9223372036854775807L : presentationTimestampUs;
            }
        }
        return -9223372036854775807L;
    }

    private static List<ContainerDirectory.ContainerItem> parseMicroVideoOffsetFromDescription(XmlPullParser xpp) {
        // In the old format the video is the last item, and its offset is its length.
        for (String attributeName : DESCRIPTION_MICRO_VIDEO_OFFSET_ATTRIBUTE_NAMES) {
            String attributeValue = xpp.getAttributeValue(null, attributeName);
            if (attributeValue != null) {
                // For example, an offset of 2500000 yields a JPEG item of length 0 and an MP4 item
                // of length 2500000, both with padding 0.
                long microVideoOffset = Long.parseLong(attributeValue);
                List<ContainerDirectory.ContainerItem> items = new ArrayList<>();
                items.add(new ContainerDirectory.ContainerItem("image/jpeg", "Primary", 0, 0));
                items.add(new ContainerDirectory.ContainerItem("video/mp4", "MotionPhoto", microVideoOffset, 0));
                return items;
            }
        }
        return new ArrayList<>();
    }

    /**
     * The item tag takes the container prefix, while its attributes take the item prefix. For
     * GContainer this means tag "GContainer:Item" with attributes such as "GContainerItem:Mime". A
     * missing length or padding becomes 0.
     */
    private static List<ContainerDirectory.ContainerItem> parseMotionPhotoV1Directory(XmlPullParser xpp, String containerNamespacePrefix, String itemNamespacePrefix) throws XmlPullParserException, IOException {
        List<ContainerDirectory.ContainerItem> containerItems = new ArrayList<>();
        String itemTagName = containerNamespacePrefix + ":Item";
        String directoryTagName = containerNamespacePrefix + ":Directory";
        do {
            xpp.next();
            if (isStartTag(xpp, itemTagName)) {
                String mime = xpp.getAttributeValue(null, itemNamespacePrefix + ":Mime");
                String semantic = xpp.getAttributeValue(null, itemNamespacePrefix + ":Semantic");
                String length = xpp.getAttributeValue(null, itemNamespacePrefix + ":Length");
                String padding = xpp.getAttributeValue(null, itemNamespacePrefix + ":Padding");
                // One incomplete item discards every item already read, so parseInternal returns
                // null unless a later element refills the list.
                if (mime == null || semantic == null) {
                    // Required values are missing.
                    return new ArrayList<>();
                }
                containerItems.add(new ContainerDirectory.ContainerItem(
                        mime,
                        semantic,
                        length != null ? Long.parseLong(length) : 0,
                        padding != null ? Long.parseLong(padding) : 0));
            }
        } while (!isEndTag(xpp, directoryTagName));
        return containerItems;
    }

    /**
     * The event type is tested first, so getName is compared only on start tags.
     */
    private static boolean isStartTag(XmlPullParser xpp, String name) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.START_TAG && name.equals(xpp.getName());
    }

    private static boolean isEndTag(XmlPullParser xpp, String name) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.END_TAG && name.equals(xpp.getName());
    }
}
