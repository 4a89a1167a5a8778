/*
 * Stand-in for the outside feed parsing library com.feed.parser, which no registry serves: a small
 * replacement written from its callers in this app.
 */
package com.feed.parser;

/**
 * The document could not be read as XML.
 */
public class FeedParseException extends Exception {
    public FeedParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
