package app.lib.loader;

/**
 * Receives the library finder's progress messages.
 */
public interface Logger {
}
