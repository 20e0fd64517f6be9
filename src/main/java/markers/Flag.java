/*
 * Declares an empty final class with no state, which cannot be subclassed.
 */
package markers;


public final class Flag {
}
