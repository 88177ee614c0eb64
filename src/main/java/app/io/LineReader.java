package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads line-delimited lines of text.
 */
public final class LineReader implements Closeable {
	/** The stream being read; also the lock guarding the buffer. */
	public final InputStream stream;

	/** The charset used to decode lines. */
	public final Charset charset;

	/*
	 * Buffered data is stored in {@code buffer[pos .. end)}.
	 */
	/**
	 * The buffer. Guarded by {@code stream}.
	 */
	public byte[] buffer;

	/**
	 * Start of the unread bytes. end is exclusive; -1 marks a buffer that was emptied before a
	 * refill.
	 */
	public int pos;

	public int end;

	/**
	 * Constructs a new {@code LineReader} reading from the given stream.
	 * @param stream
	 * the stream to read from.
	 * @param charset
	 * the charset used to decode data. Only {@link IoUtil#CHARSET} is
	 * supported.
	 * @throws IllegalArgumentException if {@code charset} is not supported.
	 */
	public LineReader( FileInputStream stream, Charset charset ) {
		if ( charset == null ) throw new NullPointerException();
		// Only this charset is accepted, so the UnsupportedEncodingException paths below cannot
		// occur.
		if ( !( charset.equals( IoUtil.CHARSET ) ) ) throw new IllegalArgumentException( "Unsupported encoding" );
		this.stream = stream;
		this.charset = charset;
		this.buffer = new byte[8192];
	}

	/**
	 * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
	 * this end of line marker is not included in the result.
	 * @return the next line from the input.
	 * @throws IOException for underlying system errors.
	 */
	public String readLine() throws IOException {
		synchronized ( stream ) {
			// Read more data if we are at the end of the buffered data.
			// Though it's an error to read after an exception, we will let {@code fillBuf()}
			// throw again if that happens; thus we need to handle end == -1 as well as end == pos.
			if ( buffer == null ) throw new IOException( "LineReader is closed" );
			if ( pos >= end ) fillBuf();
			// Try to find LF in the buffered data and return the line if successful.
			for ( int i = pos; i != end; ++i ) if ( buffer[i] == '\n' ) {
				// A CR right before the LF is dropped. For "ab\r\n" at pos 0, the LF is at 3, so
				// the line is two bytes long.
				int lineEnd = ( i != pos && buffer[i - 1] == '\r' ) ? i - 1 : i;
				String res = new String( buffer, pos, lineEnd - pos, charset.name() );
				pos = i + 1;
				return res;
			}

			// Let's anticipate up to 80 characters on top of those already read.
			ByteArrayOutputStream out = new ByteArrayOutputStream( end - pos + 80 ) {
				@Override
				public String toString() {
					// The CR may have ended an earlier chunk, so it is stripped only after all
					// chunks are joined.
					int length = ( count > 0 && buf[count - 1] == '\r' ) ? count - 1 : count;
					try {
						return new String( buf, 0, length, charset.name() );
					} catch ( UnsupportedEncodingException e ) {
						throw new AssertionError( e ); // Since we control the charset this will never happen.
					}
				}
			};

			// The line spans refills. Each round copies the rest of the buffer, then refills from
			// offset 0.
			while ( true ) {
				out.write( buffer, pos, end - pos );
				// Mark the buffer as empty in case the next read fails.
				end = -1;
				// If input ends before an LF, EOFException is thrown and the unterminated text is
				// not returned.
				fillBuf();
				// Try to find LF in the buffered data and return the line if successful.
				for ( int i = pos; i != end; ++i ) if ( buffer[i] == '\n' ) {
					if ( i != pos ) out.write( buffer, pos, i - pos );
					pos = i + 1;
					return out.toString();
				}
			}
		}
	}

	// Refills the whole buffer from the stream; throws EOFException at end of input.
	private void fillBuf() throws IOException {
		// read may return fewer bytes than asked; end records how many are valid.
		int result = stream.read( buffer, 0, buffer.length );
		if ( result == -1 ) throw new EOFException();
		pos = 0;
		end = result;
	}

	/**
	 * A null buffer marks the reader closed, so a second close leaves the stream alone.
	 */
	public void close() throws IOException {
		synchronized ( stream ) {
			if ( buffer != null ) {
				buffer = null;
				stream.close();
			}
		}
	}
}
