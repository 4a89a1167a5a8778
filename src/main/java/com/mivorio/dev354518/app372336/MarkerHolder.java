/*
 * Holds one shared ConstructorMarker, built through its byte constructor.
 */
package com.mivorio.dev354518.app372336;

final class MarkerHolder {
  public static final ConstructorMarker marker = new ConstructorMarker((byte)0);
}
