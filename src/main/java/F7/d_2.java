/*
 * Declares a chainable type: c() hands back another d_2.
 */
package F7;

public interface d_2 {
    d_2 c();
}
