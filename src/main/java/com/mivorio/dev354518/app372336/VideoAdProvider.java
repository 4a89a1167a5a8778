package com.mivorio.dev354518.app372336;

/**
 * Stand-in for the video ad network, which is not rebuilt: like NullAdPlacement, it shows nothing.
 */
public final class VideoAdProvider extends NullAdPlacement {
}
