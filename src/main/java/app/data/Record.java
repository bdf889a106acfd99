/*
 * Plain data holder: a text label and two int image fields.
 */
package app.data;

public class Record {

    public String label;
    public int imageB;
    public int imageA;
}
