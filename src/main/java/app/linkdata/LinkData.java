/*
 * Holds the deep link read from an incoming link.
 */
package app.linkdata;

public class LinkData {

    public String deepLink;
}
