/*
 * Declares a single no-argument refresh method for implementers to provide.
 */
package com.mivorio.dev354518.app372336;

public interface Refreshable {
   void refresh();
}
