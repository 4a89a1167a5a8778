/*
 * An ElementRule that turns Atom element paths into calls on the FeedSaver passed as target.
 * Opening feed/entry begins an entry and closing it saves the entry. Attributes such as the link
 * href and the media url are read when an element starts, and element text when it ends.
 */
package com.mivorio.dev354518.app372336;

import com.feed.parser.rules.ElementRule;

import org.xml.sax.Attributes;

/**
 * Atom: each feed/entry is an entry. A video feed's media:group gives the thumbnail, the media
 * link and, where the entry has no summary, its description.
 */
final class AtomFeedParser extends ElementRule {
	private static final String ENTRY = "feed/entry";

	@Override
	public void start(String path, Attributes attributes, Object target) {
		FeedSaver saver = (FeedSaver) target;
		if (path.equals(ENTRY)) {
			saver.startEntry();
		} else if (path.equals(ENTRY + "/link")) {
			String rel = attributes.getValue("rel");
			// A link with no rel counts as alternate. Because FeedSaver keeps the first value, the
			// first such link in an entry wins.
			if (rel == null || rel.equals("alternate")) {
				saver.set("link", attributes.getValue("href"));
			} else if (rel.equals("enclosure")) {
				saver.set("media_link", attributes.getValue("href"));
			}
		} else if (path.equals(ENTRY + "/media:group/media:thumbnail")) {
			saver.set("thumb", attributes.getValue("url"));
		} else if (path.equals(ENTRY + "/media:group/media:content")) {
			saver.set("media_link", attributes.getValue("url"));
		}
	}

	@Override
	public void end(String path, String text, Object target) {
		FeedSaver saver = (FeedSaver) target;
		if (path.equals(ENTRY)) {
			saver.endEntry();
		} else if (path.equals("feed/title")) {
			saver.setChannelTitle(text);
		} else if (path.equals(ENTRY + "/title")) {
			saver.set("title", text);
		} else if (path.equals(ENTRY + "/summary") || path.equals(ENTRY + "/media:group/media:description")) {
			saver.set("summary", text);
		} else if (path.equals(ENTRY + "/content")) {
			saver.set("content", text);
		} else if (path.equals(ENTRY + "/published") || path.equals(ENTRY + "/updated")) {
			saver.set("pubdate", text);
		}
	}
}
