/*
 * Defines a final class with no fields, methods or declared constructor.
 */
package markers;

public final class Label {
}
