/*
 * Decodes an ImageDecoder.Source into a bitmap resource. decode reads the format, downsampling,
 * hardware and color space settings from the options, then packs them with the requested size into
 * a HeaderListener that ImageDecoder consults while decoding. The decoded bitmap is wrapped in a
 * DecodeResult together with the subclass's pool. The constructor binds every instance to one
 * process-wide BitmapPool, created on first use.
 */
package bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

import app.thread.Resource;
import app.util.Validation;

import bitmap.core.BitmapPool;
import bitmap.core.ConcreteBitmapDecoder;
import bitmap.core.DecodeOptionKeys;
import bitmap.core.DecodeResult;
import bitmap.core.DownsampleStrategy;

import options.ColorSpaceMode;
import options.DecodeFormat;
import options.Decoder;
import options.Options;

public abstract class BitmapDecoderBase<T> implements Decoder {
    public final BitmapPool bitmapPool;

    public BitmapDecoderBase() {
        // Lazily creates the shared instance
        if (BitmapPool.instance == null) {
            synchronized (BitmapPool.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a pool.
                if (BitmapPool.instance == null) {
                    BitmapPool.instance = new BitmapPool();
                }
            }
        }
        bitmapPool = BitmapPool.instance;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // Returns true for every source once Validation.checkNotNull has run. The source type is
        // not inspected, so a source that is not an ImageDecoder.Source fails only later, at the
        // cast in decode.
        Validation.checkNotNull(source);
        return true;
    }

    public final DecodeResult decodeSource(
            ImageDecoder.Source source,
            int requestedWidth,
            int requestedHeight,
            Options options) throws IOException {
        final DecodeFormat decodeFormat = options.get(DecodeOptionKeys.FORMAT);

        final DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.KEY);

        // The HARDWARE option may be absent. The null check treats a missing value as false
        // instead of failing when the value is unboxed.
        final boolean isHardwareConfigSafe =
                options.get(DecodeOptionKeys.HARDWARE) != null
                        && options.get(DecodeOptionKeys.HARDWARE);

        final ColorSpaceMode colorSpaceMode = options.get(DecodeOptionKeys.COLOR_SPACE);

        HeaderListener listener = new HeaderListener(
                this,
                requestedWidth,
                requestedHeight,
                isHardwareConfigSafe,
                decodeFormat,
                downsampleStrategy,
                colorSpaceMode);

        // The concrete subclass supplies the pool handed to the result
        final ConcreteBitmapDecoder concreteDecoder = (ConcreteBitmapDecoder) this;

        // The cast above runs first, so a subclass that is not a ConcreteBitmapDecoder throws
        // ClassCastException before any decoding. ImageDecoder calls the listener once the image
        // header is read, before pixels are decoded, and throws IOException on input it cannot
        // decode.
        final Bitmap result =
                ImageDecoder.decodeBitmap(
                        source, listener);

        // Logs the actual size against the requested size only when verbose logging is enabled for
        // this tag. For example, "Decoded [400x300] for [800x600]" when downsampling halved each
        // side.
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            Log.v(
                    "BitmapImageDecoder",
                    "Decoded ["
                            + result.getWidth()
                            + "x"
                            + result.getHeight()
                            + "] for ["
                            + requestedWidth
                            + "x"
                            + requestedHeight
                            + "]");
        }

        final DecodeResult decodeResult =
                new DecodeResult(result, concreteDecoder.pool);

        return decodeResult;
    }

    @Override
    public final Resource decode(Object source, int requestedWidth, int requestedHeight, Options options) throws IOException {
        // Narrows the generic source to ImageDecoder.Source, so any other type throws
        // ClassCastException here.
        return decodeSource((ImageDecoder.Source) source, requestedWidth, requestedHeight, options);
    }
}
