/*
 * Converts a Date to epoch milliseconds, mapping null to null.
 */
package app.converter;

import java.util.Date;

public class DateConverter {

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
