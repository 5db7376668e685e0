package media.matroska;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import app.media.extractor.r_2;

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
  boolean readElement(r_2 input) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;
}
