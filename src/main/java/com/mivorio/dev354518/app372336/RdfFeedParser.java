/*
 * Reads only the RDF channel's title and passes it to the FeedSaver given as target. Every other
 * element is ignored.
 */
package com.mivorio.dev354518.app372336;

import com.feed.parser.rules.ElementRule;

/**
 * RDF (RSS 1.0): the channel, whose title names the feed's channel.
 */
final class RdfFeedParser extends ElementRule {

	@Override
	public void end(String path, String text, Object target) {
		if (path.equals("rdf:RDF/channel/title")) {
			((FeedSaver) target).setChannelTitle(text);
		}
	}
}
