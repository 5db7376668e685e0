package media.motionphoto;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

import app.media.extractor.I_2;
import app.media.extractor.L_2;
import app.media.extractor.q_2;
import app.media.extractor.r_2;
import app.media.extractor.s_2;

/**
 * Every extractor call is forwarded unchanged to a delegate chosen once in the constructor. This
 * class keeps no other state.
 */
public final class MotionPhotoExtractor implements q_2 {
    private final q_2 delegate;

    @Override
    public void release() {
        this.delegate.release();
    }

    @Override
    public void a(long position, long timeUs) {
        this.delegate.a(position, timeUs);
    }

    @Override
    public int f(r_2 extractorInput, I_2 positionHolder) throws IOException {
        return this.delegate.f(extractorInput, positionHolder);
    }

    @Override
    public boolean g(r_2 extractorInput) throws ParserException, AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return this.delegate.g(extractorInput);
    }

    @Override
    public void h(s_2 extractorOutput) {
        this.delegate.h(extractorOutput);
    }

    // Flag bit 1 selects the plain JPEG extractor (signature 0xFFD8) instead of motion photo parsing
    public MotionPhotoExtractor(int flags) {
        // Only bit 1 is tested, and other bits are ignored. Any value without bit 1 gets motion
        // photo parsing.
        if ((flags & 1) != 0) {
            this.delegate = new L_2(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegMotionPhotoExtractor();
        }
    }

}
