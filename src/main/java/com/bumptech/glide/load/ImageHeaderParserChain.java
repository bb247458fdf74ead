/*
 * Asks each ImageHeaderParser in list order for an image's EXIF-style orientation or its
 * ImageType, and returns the first answer that is not -1 or UNKNOWN. There are three kinds of
 * source: a ParcelFileDescriptorRewinder, an InputStream and a ByteBuffer. Each public overload
 * wraps its source in a small reader callback, and firstOrientation() or firstType() runs the
 * shared loop over the parsers. The callback restores the source after every parser so that each
 * parser sees the data from the same start. Stream sources are marked once and reset each time,
 * buffers are rewound, and descriptors get a new stream per parser followed by rewindAndGet(). A
 * null stream or buffer returns the sentinel without consulting any parser.
 */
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

public final class ImageHeaderParserChain {

    @RequiresApi(21)
    public static int getOrientation(@NonNull final List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        // For each parser, a new buffered stream is built over the descriptor returned by
        // rewindAndGet(), with arrayPool supplying its buffer. No stream is shared between
        // parsers.
        return firstOrientation(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    // rewindAndGet() runs on both the failure path and the success path, so every parser
                    // attempt ends with the same call.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // Reaching this point means the assignment succeeded, so inputStream is not null.
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Returns -1 for a null stream. A stream without mark support is wrapped so that mark() and
     * reset() below can replay the header for every parser.
     */
    public static int getOrientation(@NonNull final List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The read limit is 5242880 bytes, which is 5 MiB. Under the InputStream contract, a
        // parser that reads past this limit may leave the mark invalid for reset().
        inputStream.mark(5242880);
        // A final copy is needed because inputStream may have been reassigned above, and the
        // anonymous class can only capture final or effectively final locals.
        final InputStream inputStream2 = inputStream;
        return firstOrientation(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream2, arrayPool);
                } finally {
                    // reset() runs in finally, so the stream returns to the mark even when the
                    // parser throws. If reset() itself throws, its IOException replaces the
                    // parser's exception.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Returns -1 for a null buffer. Otherwise the same buffer object goes to each parser in turn.
     */
    public static int getOrientation(@NonNull final List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return firstOrientation(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // Rewound so the next parser reads the buffer from its start.
                    byteBuffer.rewind();
                }
            }
        });
    }

    /**
     * Parsers are tried in list order, and the first result other than -1 wins. For example, if
     * the parsers would return -1, 6 and 3, the result is 6 and the third parser is never called.
     * An empty list returns -1. An exception from any parser propagates and ends the loop.
     */
    private static int firstOrientation(@NonNull List<ImageHeaderParser> list, OrientationReader orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = orientationParser.getOrientation(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * One callback per source kind lets firstOrientation() keep a single loop for all sources.
     */
    private interface OrientationReader {
        /**
         * Returns -1 when the given parser cannot determine the orientation, which moves the loop
         * on to the next parser.
         */
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    @NonNull
    @RequiresApi(21)
    public static ImageType getType(@NonNull final List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        // Same per-parser open, close and rewindAndGet() sequence as the orientation overload above.
        return firstType(list, new TypeReader() {
            @Override
            public ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageType type;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    // The type lookup takes no ArrayPool. Here the pool only backs the buffered
                    // stream.
                    type = imageHeaderParser.getType(inputStream);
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
                return type;
            }
        });
    }

    /**
     * Returns UNKNOWN for a null stream. A stream without mark support is wrapped the same way as
     * in the orientation overload.
     */
    @NonNull
    public static ImageType getType(@NonNull final List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Same 5 MiB mark limit as getOrientation() on a stream. Reset in finally gives each parser
        // the stream from the mark.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return firstType(list, new TypeReader() {
            @Override
            public ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageType getType(@NonNull final List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        // A null buffer yields UNKNOWN. Otherwise the same buffer object goes to every parser,
        // rewound after each.
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        return firstType(list, new TypeReader() {
            @Override
            public ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    byteBuffer.rewind();
                }
            }
        });
    }

    /**
     * Same role as OrientationReader, but yields an ImageType, with UNKNOWN as the value that
     * means the parser gave no answer.
     */
    private interface TypeReader {
        ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Same first-answer-wins loop as firstOrientation(), using UNKNOWN as the sentinel. An empty
     * list, or a list in which every parser returns UNKNOWN, gives UNKNOWN.
     */
    @NonNull
    private static ImageType firstType(@NonNull List<ImageHeaderParser> list, TypeReader imageTypeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageType parseImageType = imageTypeParser.getType(list.get(i));
            if (parseImageType != ImageType.UNKNOWN) {
                return parseImageType;
            }
        }
        return ImageType.UNKNOWN;
    }
}
