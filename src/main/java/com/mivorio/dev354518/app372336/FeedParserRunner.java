/*
 * addParser appends the rule whatever the three flags are, so the list holds the rules in the
 * order added, duplicates included.
 */
package com.mivorio.dev354518.app372336;

import com.feed.parser.rules.ElementRule;

import java.util.List;

/**
 * Lists the rules that a fetch parses with.
 */
final class FeedParserRunner {

	/**
	 * The rules read every field they know and the FeedSaver keeps only what its media choice
	 * allows, so the media, video and detection choices ask nothing more of the rule here.
	 */
	void addParser(List<ElementRule> parsers, ElementRule rule, boolean mediaSupport, boolean videoFeed, boolean detected) {
		parsers.add(rule);
	}
}
