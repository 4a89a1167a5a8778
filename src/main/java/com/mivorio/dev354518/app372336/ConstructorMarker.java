/*
 * Marker type; outside code can create it only through the package-private byte constructor.
 */
package com.mivorio.dev354518.app372336;

public final class ConstructorMarker {
  private ConstructorMarker() {}
  
  ConstructorMarker(byte b) {
    this();
  }
}
