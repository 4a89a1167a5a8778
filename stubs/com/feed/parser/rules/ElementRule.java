/*
 * Stand-in for the outside feed parsing library com.feed.parser, which no registry serves: a small
 * replacement written from its callers in this app.
 */
package com.feed.parser.rules;

import org.xml.sax.Attributes;

/**
 * One rule of a FeedReader. It hears every element of the document by its path: the qualified
 * names from the root down, joined by '/', such as "rss/channel/item/title".
 */
public abstract class ElementRule {

    /** An element starts; target is the object handed to FeedReader.parse. */
    public void start(String path, Attributes attributes, Object target) {
    }

    /** An element ends; text is its own text, trimmed. */
    public void end(String path, String text, Object target) {
    }
}
