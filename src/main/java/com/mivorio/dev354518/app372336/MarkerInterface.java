/*
 * Declares an empty interface with no methods or constants.
 */
package com.mivorio.dev354518.app372336;

public interface MarkerInterface {
}
