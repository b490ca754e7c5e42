/*
 * Declares an empty ApiClient class that implements the ApiContract interface.
 */
package api;

public class ApiClient implements ApiContract {
}
