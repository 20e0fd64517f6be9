/*
 * An empty final class; its implicit public constructor is its only member.
 */
package markers;


public final class Marker {
}
