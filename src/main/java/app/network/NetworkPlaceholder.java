/*
 * A class with no members.
 */
package app.network;

public class NetworkPlaceholder {
}
