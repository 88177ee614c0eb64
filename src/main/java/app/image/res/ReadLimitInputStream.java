/*
 * Lets a caller probe a stream's header inside BufferedInputStream's mark buffer: each read and
 * skip is checked against the limit from mark, and the read flag shows afterwards whether the
 * probe needed more room than the mark allowed.
 */
package app.image.res;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A BufferedInputStream that refuses reads which would go past the read limit set by mark.
 * Such a read returns -1 (or 0 for skip) and sets the read flag. The limit is
 * Integer.MAX_VALUE again after reset.
 */
public final class ReadLimitInputStream extends BufferedInputStream {

    /**
     * Counted from construction and kept across reset(), so after a rewind it still includes the
     * bytes read before it.
     */
    public int bytesRead;
    public int readLimit;
    /**
     * Once set, it is never cleared.
     */
    public boolean read;

    public ReadLimitInputStream(InputStream input) {
        super(input);
    }

    @Override
    public synchronized void mark(int readLimit) {
        this.readLimit=readLimit;
        super.mark(readLimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        this.readLimit=Integer.MAX_VALUE;
        super.reset();
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        // The requested count is checked and added, not the number of bytes actually skipped.
        if (bytesRead+byteCount>readLimit) {
            read=true;
            return 0;
        } else {
            bytesRead+=(int)byteCount;
            return super.skip(byteCount);
        }
    }

    @Override
    public int read(@NonNull byte[] buffer) throws IOException {
        // Checks the whole buffer length; the delegated call goes through FilterInputStream to the
        // three-argument read, which does the counting.
        if (bytesRead+buffer.length>readLimit) {
            read=true;
            return -1;
        } else {
            return super.read(buffer);
        }
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        // For example, with 8000 bytes read, a limit of 8192 and a request for 256, the read is
        // refused outright although 192 bytes would fit.
        if (bytesRead+length>readLimit) {
            read=true;
            return -1;
        } else {
            int bytes=super.read(buffer,offset,length);
            bytesRead+=bytes;
            return bytes;
        }
    }

    @Override
    public int read() throws IOException {
        // The byte is counted before delegating, even when the stream is already at its end.
        if (bytesRead+1>readLimit) {
            read=true;
            return -1;
        } else {
            bytesRead+=1;
            return super.read();
        }
    }
}
