package com.mivorio.dev354518.app372336;

/**
 * The root type of the content callbacks; it declares no members.
 */
public interface CallbackBase {
}
