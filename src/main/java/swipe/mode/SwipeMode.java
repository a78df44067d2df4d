/*
 * Whether one swipe row or several may stay open at once.
 */
package swipe.mode;

public enum SwipeMode {
    Single,
    Multiple
}
