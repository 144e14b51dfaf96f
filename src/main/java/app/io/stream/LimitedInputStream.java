/*
 * Caps reads and skips to the read limit of the latest mark. mark sets remaining to that limit,
 * each read or skip subtracts what it took, and reset removes the cap. While remaining holds
 * Integer.MIN_VALUE no mark is active, and calls pass straight through.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Input stream that, after {@link #mark(int)}, allows reading at most the mark's read limit.
 */
public final class LimitedInputStream extends FilterInputStream {

    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(RecyclableInputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }

        final int charRet = super.read();

        consume(1);

        return charRet;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = (int) clampToLimit(byteCount);

        if (byteCount == -1) {
            return -1;
        }

        final int read = super.read(buffer, byteOffset, byteCount);

        consume(read);

        return read;
    }

    /**
     * Returns -1 once the limit is used up, otherwise the smaller of the request and what is left;
     * after mark(10) and four bytes read, a request for 8 becomes 6, and the read after that
     * returns -1.
     */
    public final long clampToLimit(final long desired) {

        final int remaining = this.remaining;
        if (remaining == 0) {
            return -1;
        }


        return remaining == Integer.MIN_VALUE || desired <= remaining ? desired : remaining;
    }

    @Override
    public int available() throws IOException {

        final int remaining = this.remaining;
        return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
    }

    public final void consume(long amount) {
        final int remaining = this.remaining;
        if (remaining == Integer.MIN_VALUE) {
            return;
        }

        // End of stream reports -1, which must not be added back to the remaining count.
        if (amount == -1) {
            return;
        }

        
        this.remaining = (int) (remaining - amount);
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);


        this.remaining = readLimit;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        final long limited = clampToLimit(byteCount);

        // At the limit, skip reports that nothing was skipped rather than -1.
        if (limited == -1) {
            return 0;
        }

        byteCount = super.skip(limited);

        consume(byteCount);

        return byteCount;
    }
}
