/*
 * Declares a final class that has no members of its own.
 */
package com.mivorio.dev354518.app372336;

public final class ColumnNames {
}
