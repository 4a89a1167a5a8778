/*
 * One queued icon load: the array index to read and the target that receives the drawable.
 */
package com.mivorio.dev354518.app372336;

final class LoadRequest {
  final IconLoader owner;
  
  public DrawableTarget callback;
  
  public int iconIndex;
  
  private LoadRequest(IconLoader owner) {
    this.owner = owner;
  }
  
  LoadRequest(IconLoader owner, byte marker) {
    this(owner);
  }
}
