/*
 * Lists three ways an opened entry link can be handled.
 */
package com.mivorio.dev354518.app372336;

public enum LinkAction {
   SHOW_RSS_CONTENT,
   OPEN_LINK_IN_APP,
   OPEN_LINK_IN_BROWSER;
}
