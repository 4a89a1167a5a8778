/*
 * Direction passed to AdPlacement.show: no slide, downward or upward.
 */
package com.mivorio.dev354518.app372336;

public enum SlideDirection
{
	NONE, DOWN, UP;
}
