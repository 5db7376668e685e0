package app.media.image;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import app.media.extractor.I_2;
import app.media.extractor.L_2;
import app.media.extractor.q_2;
import app.media.extractor.r_2;
import app.media.extractor.s_2;

/**
 * Every extractor call is handed to one L_2 reader set up with the PNG signature value and the
 * image/png type. This class keeps no state of its own.
 */
public final class PngExtractor implements q_2 {
    // 35152 is 0x8950, the first two bytes of the PNG signature
    private final L_2 pngReader = new L_2(35152, 2, "image/png");

    @Override
    public void a(long position, long timeUs) {
        this.pngReader.a(position, timeUs);
    }

    /**
     * The throws list names the data source failures that can come out of a read, so callers must
     * handle each one.
     */
    @Override
    public int f(r_2 input, I_2 seekPoint) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return this.pngReader.f(input, seekPoint);
    }

    @Override
    public boolean g(r_2 input) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return this.pngReader.g(input);
    }

    /**
     * Left empty and not forwarded to the reader.
     */
    @Override
    public void release() {}

    @Override
    public void h(s_2 output) {
        this.pngReader.h(output);
    }
}
