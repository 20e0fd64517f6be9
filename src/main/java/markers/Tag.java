/*
 * A final class with no members beyond its implicit public constructor.
 */
package markers;


public final class Tag {
}
