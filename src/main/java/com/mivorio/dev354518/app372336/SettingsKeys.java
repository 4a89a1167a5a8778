/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.mivorio.dev354518.app372336;

public final class SettingsKeys {
}
