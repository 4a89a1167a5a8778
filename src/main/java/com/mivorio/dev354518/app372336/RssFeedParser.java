/*
 * Maps RSS 2.0 elements onto the FeedSaver passed as target. An item's start and end bracket an
 * entry, the channel title is saved, and each element under an item is mapped by setItemField.
 * Media URLs come from attributes, so they are read when the element starts rather than when it
 * ends.
 */
package com.mivorio.dev354518.app372336;

import com.feed.parser.rules.ElementRule;

import org.xml.sax.Attributes;

/**
 * RSS 2.0: each channel/item is an entry. With media, its media:thumbnail is the thumbnail and its
 * media:content or enclosure the media link.
 */
final class RssFeedParser extends ElementRule {
	private static final String ITEM = "rss/channel/item";
	private final boolean media;

	RssFeedParser(boolean media) {
		this.media = media;
	}

	@Override
	public void start(String path, Attributes attributes, Object target) {
		FeedSaver saver = (FeedSaver) target;
		if (path.equals(ITEM)) {
			saver.startEntry();
		} else if (media && path.startsWith(ITEM + "/")) {
			if (path.endsWith("/media:thumbnail")) {
				saver.set("thumb", attributes.getValue("url"));
			} else if (path.endsWith("/media:content") || path.endsWith("/enclosure")) {
				saver.set("media_link", attributes.getValue("url"));
			}
		}
	}

	@Override
	public void end(String path, String text, Object target) {
		FeedSaver saver = (FeedSaver) target;
		if (path.equals(ITEM)) {
			saver.endEntry();
		} else if (path.equals("rss/channel/title")) {
			saver.setChannelTitle(text);
		} else if (path.startsWith(ITEM + "/")) {
			setItemField(saver, path.substring(ITEM.length() + 1), text);
		}
	}

	/**
	 * Sets the field of an RSS 2.0 or RDF item that the element of this name, under the item,
	 * holds.
	 */
	static void setItemField(FeedSaver saver, String name, String text) {
		// Unlisted names are ignored, and so are deeper paths such as media:group/title. Both
		// pubDate and dc:date fill pubdate.
		if (name.equals("title")) {
			saver.set("title", text);
		} else if (name.equals("link")) {
			saver.set("link", text);
		} else if (name.equals("description")) {
			saver.set("summary", text);
		} else if (name.equals("content:encoded")) {
			saver.set("content", text);
		} else if (name.equals("pubDate") || name.equals("dc:date")) {
			saver.set("pubdate", text);
		}
	}
}
