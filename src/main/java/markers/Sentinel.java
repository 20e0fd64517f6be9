/*
 * Declares a final, memberless class, so every instance holds no state.
 */
package markers;


public final class Sentinel {
}
