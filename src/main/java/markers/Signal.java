/*
 * Defines an empty final class that no other class can extend.
 */
package markers;


public final class Signal {
}
