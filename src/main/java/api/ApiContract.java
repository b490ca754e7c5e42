/*
 * Declares no members; it is an empty interface.
 */
package api;

public interface ApiContract {
}
