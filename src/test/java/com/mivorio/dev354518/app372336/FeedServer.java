/*
 * Serves fixed bodies over HTTP on the loopback address, at a port the system picks, for tests
 * that fetch feeds through RssService. Tests fill files with paths and bodies, and moved with
 * paths and redirect targets. A single handler answers every request from those two maps, so they
 * can change while the server runs. rss and atom build feed texts whose media URLs point back at
 * the base URL they are given.
 */
package com.mivorio.dev354518.app372336;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A local HTTP server on the loopback address for the feed tests: it serves what a test puts in it.
 */
final class FeedServer {
    /**
     * Request path to body; a path missing here gets 404 with no body.
     */
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * Request path to Location value; a path here answers 301 with a small HTML body, even if
     * files also holds it.
     */
    final Map<String, String> moved = new HashMap<>();
    private final HttpServer server;

    FeedServer() throws IOException {
        // Port 0 lets the system choose a free port, which url later reads through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            String location = moved.get(exchange.getRequestURI().getPath());
            if (location != null) {
                exchange.getResponseHeaders().set("Location", location);
                body = "<html><body>Moved</body></html>".getBytes(StandardCharsets.UTF_8);
            }
            // Status is chosen in order: redirect, then missing, then found. A length of -1 tells
            // HttpServer there is no body, which the 404 case needs because body is null there.
            exchange.sendResponseHeaders(location != null ? 301 : body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /**
     * Stores the body as UTF-8 and returns its full URL, so a test can register and fetch a feed
     * in one expression.
     */
    String put(String path, String body) {
        files.put(path, body.getBytes(StandardCharsets.UTF_8));
        return url(path);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void stop() {
        server.stop(0);
    }

    static String rss(String base) {
        // Two characters precede the XML declaration, and RssServiceTest strips them with
        // substring(2) for one case. The first item carries thumbnail and content URLs built from
        // base; the second has no media.
        return "\uFEFF\n<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>News</title>"
                + "<item><title>First</title><link>http://example.com/1</link><description>One</description>"
                + "<pubDate>Mon, 14 Dec 2026 10:00:00 +0000</pubDate><media:thumbnail url=\"" + base + "/1.png\"/>"
                + "<media:content url=\"" + base + "/1.mp4\"/></item>"
                + "<item><title>Second</title><link>http://example.com/2</link><description>Two</description>"
                + "<pubDate>Tue, 15 Dec 2026 10:00:00 +0000</pubDate></item></channel></rss>";
    }

    static String atom(String base) {
        // One entry whose thumbnail and description sit inside media:group, with its link given as
        // an alternate href.
        return "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
                + "<title>Videos</title><entry><title>Clip</title><link rel=\"alternate\" href=\"http://example.com/v/1\"/>"
                + "<published>2026-12-15T08:00:00+00:00</published><media:group><media:title>Clip</media:title>"
                + "<media:thumbnail url=\"" + base + "/v1.png\" width=\"120\"/><media:description>A clip</media:description>"
                + "</media:group></entry></feed>";
    }
}
