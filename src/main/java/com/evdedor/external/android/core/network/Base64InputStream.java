package com.evdedor.external.android.core.network;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * An InputStream that Base64-encodes (or decodes) the stream it wraps as it is read. The flags are
 * those of android.util.Base64: NO_PADDING 1, NO_WRAP 2 (otherwise a newline after every 76
 * characters), URL_SAFE 8.
 */
public class Base64InputStream extends FilterInputStream {

    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int URL_SAFE = 8;

    private static final int LINE_LENGTH = 76;

    private final boolean encode;
    private final Base64.Encoder encoder;
    private final boolean wrap;

    private byte[] output = new byte[0];
    private int outputPosition;
    private int lineLength;
    private boolean eof;

    public Base64InputStream(InputStream in, int flags) {
        this(in, flags, false);
    }

    public Base64InputStream(InputStream in, int flags, boolean encode) {
        super(encode ? in : Base64.getMimeDecoder().wrap(in));
        this.encode = encode;
        Base64.Encoder base = (flags & URL_SAFE) != 0 ? Base64.getUrlEncoder() : Base64.getEncoder();
        this.encoder = (flags & NO_PADDING) != 0 ? base.withoutPadding() : base;
        this.wrap = (flags & NO_WRAP) == 0;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int read = read(one, 0, 1);
        return read == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (!encode) {
            return super.read(b, off, len);
        }
        if (len == 0) {
            return 0;
        }
        if (outputPosition >= output.length && !fill()) {
            return -1;
        }
        int count = Math.min(len, output.length - outputPosition);
        System.arraycopy(output, outputPosition, b, off, count);
        outputPosition += count;
        return count;
    }

    /**
     * Encodes the next whole 3-byte groups of input (the rest only at the end of the input).
     */
    private boolean fill() throws IOException {
        if (eof) {
            return false;
        }
        byte[] input = new byte[3 * 1024];
        int filled = 0;
        while (filled < input.length) {
            int read = in.read(input, filled, input.length - filled);
            if (read == -1) {
                eof = true;
                break;
            }
            filled += read;
        }
        if (filled == 0) {
            output = wrap && lineLength > 0 ? new byte[]{'\n'} : new byte[0];
            outputPosition = 0;
            lineLength = 0;
            return output.length > 0;
        }
        byte[] chunk = new byte[filled];
        System.arraycopy(input, 0, chunk, 0, filled);
        byte[] encoded = encoder.encode(chunk);
        output = wrap ? wrapLines(encoded) : encoded;
        outputPosition = 0;
        return true;
    }

    private byte[] wrapLines(byte[] encoded) {
        java.io.ByteArrayOutputStream lines = new java.io.ByteArrayOutputStream(encoded.length + encoded.length / LINE_LENGTH + 2);
        for (byte value : encoded) {
            lines.write(value);
            if (++lineLength == LINE_LENGTH) {
                lines.write('\n');
                lineLength = 0;
            }
        }
        if (eof && lineLength > 0) {
            lines.write('\n');
            lineLength = 0;
        }
        return lines.toByteArray();
    }

    @Override
    public int available() {
        return encode ? output.length - outputPosition : 0;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        byte[] buffer = new byte[1024];
        while (skipped < n) {
            int read = read(buffer, 0, (int) Math.min(buffer.length, n - skipped));
            if (read == -1) {
                break;
            }
            skipped += read;
        }
        return skipped;
    }
}
