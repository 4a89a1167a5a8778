/*
 * Stand-in for the outside feed parsing library com.feed.parser, which no registry serves: a small
 * replacement written from its callers in this app, on the SAX parser that Android has.
 */
package com.feed.parser;

import com.feed.parser.rules.ElementRule;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads an XML document and hands each element to every rule, with the target object.
 */
public class FeedReader {
    /** Held by callers for a whole parse, so that one parse runs at a time. */
    public static final Object lock = new Object();

    private final ElementRule[] rules;
    private volatile boolean stopped;

    public FeedReader(ElementRule[] rules) {
        this.rules = rules;
    }

    /** Ends a parse in progress at its next element; parse then returns quietly. */
    public void stop() {
        stopped = true;
    }

    /**
     * Throws FeedParseException where the document is not well-formed XML or can't be read.
     */
    public void parse(InputStream in, final Object target) throws FeedParseException {
        final StopSignal stop = new StopSignal();
        DefaultHandler handler = new DefaultHandler() {
            private final ArrayList<String> paths = new ArrayList<String>();
            private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                if (stopped) {
                    throw stop;
                }
                String path = paths.isEmpty() ? qName : paths.get(paths.size() - 1) + "/" + qName;
                paths.add(path);
                texts.add(new StringBuilder());
                for (ElementRule rule : rules) {
                    rule.start(path, attributes, target);
                }
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                texts.get(texts.size() - 1).append(ch, start, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                String path = paths.remove(paths.size() - 1);
                String text = texts.remove(texts.size() - 1).toString().trim();
                for (ElementRule rule : rules) {
                    rule.end(path, text, target);
                }
            }
        };
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        } catch (StopSignal e) {
            // stopped on request
        } catch (Exception e) {
            throw new FeedParseException(e.getMessage(), e);
        }
    }

    private static final class StopSignal extends SAXException {
    }
}
