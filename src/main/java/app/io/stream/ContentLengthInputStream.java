/*
 * Wraps a stream and counts the bytes its reads return, so that reaching end of stream before the
 * expected count raises an IOException instead of a quiet -1. Each read path reports its result to
 * onBytesRead, which keeps the running total in bytesRead.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that fails when the underlying stream ends before the expected number of bytes was read.
 */
public final class ContentLengthInputStream extends FilterInputStream {

    public final long expectedLength;

    public int bytesRead;

    public ContentLengthInputStream(final InputStream in, final long contentLength) {
        super(in);
        expectedLength = contentLength;
    }

    @Override
    public final synchronized int read() throws IOException {
        final int read = super.read();

        // A single-byte read counts as 1, while end of stream passes -1 so the shortfall check
        // runs.
        onBytesRead(read >= 0 ? 1 : -1);

        return read;
    }

    @Override
    public final int read(final byte[] buffer) throws IOException {
        // Routed through the three-argument read so these bytes are counted exactly once.
        return read(buffer, 0 /* offset */, buffer.length);
    }

    @Override
    public final synchronized int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int read = super.read(buffer, offset, length);

        onBytesRead(read);

        return read;
    }


    public final void onBytesRead(final int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else {
            // End of stream reached before all expected bytes arrived
            if (expectedLength - bytesRead > 0) {
                // For example, expecting 100 with 60 read gives "expected: 100, but read: 60";
                // once 100 or more are counted, -1 passes through normally.
                throw new IOException("Failed to read all expected data, expected: " + expectedLength + ", but read: " + bytesRead);
            }
        }
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream has ready,
        // narrowed to int; expecting 100 with 60 read and 10 ready gives 40.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

}
