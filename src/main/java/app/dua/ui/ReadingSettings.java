/*
 * Declares an empty final class with no members.
 */
package app.dua.ui;

public final class ReadingSettings {
}
