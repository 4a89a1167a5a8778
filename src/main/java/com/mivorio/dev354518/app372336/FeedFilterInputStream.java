/*
 * On the first read of either kind, discards bytes up to the first '<' and pushes that '<' back;
 * every later read passes through unchanged.
 */
package com.mivorio.dev354518.app372336;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Drops whatever stands before the document's first '<', such as a byte order mark or blank
 * lines, which the XML parser refuses before the prolog.
 */
final class FeedFilterInputStream extends FilterInputStream {
	private boolean started = false;

	FeedFilterInputStream(InputStream in) {
		// A pushback of one byte is enough because only the '<' goes back.
		super(new PushbackInputStream(in, 1));
	}

	private void skipToMarkup() throws IOException {
		// started makes the skip happen once, so any later '<' bytes are read as content.
		if (!started) {
			started = true;
			int c;
			do {
				c = in.read();
			} while (c != -1 && c != '<');
			// A stream with no '<' is read to its end here, and the read that follows returns -1.
			if (c != -1) {
				((PushbackInputStream) in).unread(c);
			}
		}
	}

	@Override
	public int read() throws IOException {
		skipToMarkup();
		return in.read();
	}

	@Override
	public int read(byte[] buffer, int offset, int count) throws IOException {
		skipToMarkup();
		return in.read(buffer, offset, count);
	}
}
