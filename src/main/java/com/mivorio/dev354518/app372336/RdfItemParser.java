/*
 * Maps RDF items onto FeedSaver. Each rdf:RDF/item start opens an entry and its end closes it. The
 * text of each element below the item goes to RssFeedParser.setItemField, keyed by its path under
 * the item.
 */
package com.mivorio.dev354518.app372336;

import com.feed.parser.rules.ElementRule;

import org.xml.sax.Attributes;

/**
 * RDF (RSS 1.0): each item beside the channel is an entry.
 */
final class RdfItemParser extends ElementRule {
	private static final String ITEM = "rdf:RDF/item";

	@Override
	public void start(String path, Attributes attributes, Object target) {
		if (path.equals(ITEM)) {
			((FeedSaver) target).startEntry();
		}
	}

	@Override
	public void end(String path, String text, Object target) {
		FeedSaver saver = (FeedSaver) target;
		if (path.equals(ITEM)) {
			saver.endEntry();
		} else if (path.startsWith(ITEM + "/")) {
			RssFeedParser.setItemField(saver, path.substring(ITEM.length() + 1), text);
		}
	}
}
