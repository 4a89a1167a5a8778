/*
 * Declares an interface that adds nothing beyond what CallbackBase defines.
 */
package com.mivorio.dev354518.app372336;

public interface ContentCallbacks extends CallbackBase {
}
