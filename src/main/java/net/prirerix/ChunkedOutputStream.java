/*
 * Frames every write as one HTTP/1.1 chunk on the wrapped stream: a hex length line, the data,
 * then CRLF. Call finish after the last write to end the body; it does not flush or close the
 * stream.
 */
package net.prirerix;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedOutputStream extends FilterOutputStream {
    // Writes the terminating zero-length chunk.
    public final void finish() throws IOException {
        this.out.write("0\r\n\r\n".getBytes());
    }

    @Override
    public final void write(int i) throws IOException {
        // A single byte becomes a one-byte chunk: "1\r\n", the byte, then "\r\n".
        write(new byte[]{(byte) i}, 0, 1);
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        // Skipped because an empty chunk would be "0\r\n", which the receiver reads as the end of
        // the body.
        if (length == 0) {
            return;
        }
        // Each chunk starts with its length in hex.
        OutputStream outputStream = this.out;
        StringBuilder sb = new StringBuilder();
        String format = String.format("%x\r\n", Integer.valueOf(length));
        sb.append(format);
        outputStream.write(sb.toString().getBytes());
        this.out.write(buffer, offset, length);
        this.out.write("\r\n".getBytes());
    }

    public ChunkedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

}
