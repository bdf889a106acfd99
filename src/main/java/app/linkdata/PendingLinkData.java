/*
 * Carries the LinkData of a link that has been read.
 */
package app.linkdata;

public class PendingLinkData {

    public LinkData data;
}
