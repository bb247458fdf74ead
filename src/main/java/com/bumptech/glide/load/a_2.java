package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Static helpers that offer one image source to each parser in list order and return the first
 * answer that is not the "unknown" value (-1 or ImageType.UNKNOWN). Each overload makes sure every
 * parser gets its own pass over the source.
 */
public final class a_2 {

    @RequiresApi(21)
    public static int a(@NonNull final List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool appContextHolder) throws IOException {
        // For a file descriptor, a new stream is opened for each parser and closed after it, so no
        // parser inherits another's read position.
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int c;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), appContextHolder);
                    c = imageHeaderParser.getOrientation(inputStream, appContextHolder);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            // A failure to close is swallowed so the parser's own exception is the
                            // one rethrown.
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    // rewindAndGet() runs on both the failure path and the success path, so every parser
                    // attempt ends with the same call.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                try {
                    // A close failure is ignored here as well, so a parsed result is never lost to
                    // it.
                    inputStream.close();
                } catch (IOException unused) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return c;
            }
        });
    }

    /**
     * A null stream yields -1 without consulting any parser.
     */
    public static int b(@NonNull final List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool appContextHolder) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // mark/reset needs markSupported(). Other streams are wrapped so the reset between parsers
        // can work.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, appContextHolder);
        }
        // 5242880 bytes is 5 MiB (5 × 1024 × 1024). By the InputStream contract, reset may fail if
        // a parser reads past this limit.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        final ArrayPool appContextHolder2 = appContextHolder;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream2, appContextHolder2);
                } finally {
                    // Reset runs in finally so the next parser starts from the mark even when this
                    // one throws.
                    inputStream2.reset();
                }
            }
        });
    }

    public static int c(@NonNull final List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool appContextHolder) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, appContextHolder);
                } finally {
                    // Rewound so the next parser reads the buffer from its start.
                    byteBuffer.rewind();
                }
            }
        });
    }

    /**
     * The first parser that returns anything but -1 wins, and later parsers are not called. An
     * empty list gives -1. An IOException from any parser ends the loop and propagates.
     */
    private static int d(@NonNull List<ImageHeaderParser> list, g_2 orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = orientationParser.a(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * One callback per source kind lets d() keep a single loop for all sources.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    @NonNull
    @RequiresApi(21)
    public static ImageType e(@NonNull final List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool appContextHolder) throws IOException {
        // Same per-parser open, close and rewindAndGet() sequence as the orientation overload above.
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageType b;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), appContextHolder);
                    b = imageHeaderParser.getType(inputStream);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return b;
            }
        });
    }

    @NonNull
    public static ImageType f(@NonNull final List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool appContextHolder) throws IOException {
        // A null stream yields UNKNOWN without consulting any parser.
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, appContextHolder);
        }
        // Same 5 MiB mark limit as b(). Reset in finally gives each parser the stream from the
        // mark.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageType g(@NonNull final List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        // A null buffer yields UNKNOWN. Otherwise the same buffer object goes to every parser,
        // rewound after each.
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    byteBuffer.rewind();
                }
            }
        });
    }

    private interface h_2 {
        ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    @NonNull
    private static ImageType h(@NonNull List<ImageHeaderParser> list, h_2 imageTypeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageType parseImageType = imageTypeParser.a(list.get(i));
            if (parseImageType != ImageType.UNKNOWN) {
                return parseImageType;
            }
        }
        return ImageType.UNKNOWN;
    }
}
