/*
 * A single command, run by calling execute with no arguments.
 */
package app.action;

public interface Action {
    void execute();
}
