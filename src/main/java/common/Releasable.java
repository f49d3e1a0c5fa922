/*
 * Lets a holder be told, in one call, to release what it keeps.
 */
package common;

public interface Releasable {
    void release();
}
