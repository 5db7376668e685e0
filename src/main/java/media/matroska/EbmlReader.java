package media.matroska;

import androidx.media3.common.ParserException;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/* package */ interface EbmlReader {

  /**
   * Initializes the reader to output its parsed elements to the input {@link EbmlProcessor}.
   *
   * @param processor The {@link EbmlProcessor} that will process EBML elements.
   */
  void init(EbmlProcessor processor);

  /**
   * Resets the reader.
   */
  void reset();

  /**
   * Reads the next element from the input.
   *
   * @param input The input to read from.
   * @return Whether there is any data left to read.
   * @throws ParserException If an error occurs parsing fields in the element.
   */
  boolean readElement(ExtractorInput input) throws ParserException, IOException;
}
