/*
 * Forwards every stream call to the wrapped stream, and for read and skip stores any IOException
 * in exception before rethrowing it, so the failure can be inspected later. release clears both
 * fields and puts the instance into the shared static pool. wrapped must be assigned again before
 * further use, since every call dereferences it.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Delegating input stream that remembers the last {@link IOException} thrown by the wrapped stream
 * and can be returned to a shared pool.
 */
public final class RecyclableInputStream extends InputStream {
    public static final ArrayDeque<RecyclableInputStream> pool;

    public InputStream wrapped;
    public IOException exception;

    static {
        // Reading this static field forces Util to be initialized before the pool is created.
        char[] ignored = Util.CHARS;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }


    @Override
    public int available() throws IOException {
        // Not wrapped in the exception-recording try, so failures from available, close, mark and
        // reset are not stored.
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public void release() {
        exception = null;
        this.wrapped = null;

        // The pool is a plain ArrayDeque, so offers are guarded by its monitor; it grows without
        // bound.
        synchronized (pool) {
            pool.offer(this);
        }
    }
}
