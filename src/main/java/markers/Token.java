/*
 * Declares an empty, non-extensible class whose instances carry no data.
 */
package markers;


public final class Token {
}
