package media.matroska;

import androidx.media3.common.ParserException;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/**
 * Receiver for EBML structure elements.
 */
public interface EbmlProcessor {

  /**
   * Called when the start of a master element is encountered.
   *
   * @param id The element id.
   * @param contentPosition The position in bytes of the element's content within the stream.
   * @param contentSize The size in bytes, of the element's content.
   * @throws ParserException If a parsing error occurs.
   */
  void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException;

  /**
   * Called when the end of a master element is encountered.
   *
   * @param id The element id.
   * @throws ParserException If a parsing error occurs.
   */
  void endMasterElement(int id) throws ParserException;

  /**
   * Called when an integer element is encountered.
   *
   * @param id The element id.
   * @param value Integer value of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void integerElement(int id, long value) throws ParserException;

  /**
   * Called when a float element is encountered.
   *
   * @param id The element id.
   * @param value Float value of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void floatElement(int id, double value) throws ParserException;

  /**
   * Called when a string element is encountered.
   *
   * @param id The element id.
   * @param value String value of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void stringElement(int id, String value) throws ParserException;

  /**
   * Called when a binary element is encountered.
   *
   * @param id The element id.
   * @param contentSize The size in bytes of the element's content.
   * @param input The input from which to read the element's content.
   * @throws ParserException If a parsing error occurs.
   */
  void binaryElement(int id, int contentSize, ExtractorInput input)
      throws ParserException, IOException;

  /**
   * Returns whether an element is a level 1 element.
   *
   * @param id The element id.
   * @return Whether the element is a level 1 element.
   */
  boolean isLevel1Element(int id);

  /**
   * Returns the type of an element.
   *
   * @param id The element id.
   * @return The type of the element.
   */
  int getElementType(int id);
}
