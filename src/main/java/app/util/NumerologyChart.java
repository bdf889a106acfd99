/*
 * Builds the nine digit boxes of a person's chart from their birth date and numbers. It also rates
 * how two numbers relate, using fixed tables indexed by number minus one.
 */
package app.util;

import java.text.SimpleDateFormat;

import app.data.User;

public class NumerologyChart {

    /* row = number - 1 */
    public static final int[][] FRIENDS = {{1, 2, 3, 5, 6, 9}, {1, 2, 3, 5}, {1, 2, 3, 5}, {1, 5, 6, 7}, {1, 2, 3, 5, 6}, {1, 5, 6, 7}, {1, 3, 4, 5, 6}, {3, 5, 6, 7}, {1, 3, 5}};
    public static final int[][] NON_FRIENDS = {{8}, {4, 8, 9}, {6}, {2, 4, 8, 9}, {}, {3}, {}, {1, 2, 4, 8}, {4, 8}};
    public static final int[][] NEUTRALS = {{4, 7}, {6, 7}, {4, 7, 8, 9}, {3}, {4, 7, 8, 9}, {2, 4, 8, 9}, {2, 7, 8, 9}, {9}, {2, 6, 7, 9}};
    public static final String[] COLORS = {"Golden", "White", "Yellow", "Blue", "Green", "Pink", "Grey", "Black", "Red"};

    public final User user;

    public NumerologyChart(User user) {
        this.user = user;
    }

    /* box d - 1 holds the digit d once for each time it occurs in the chart */
    public String[] boxValues() {
        // The day is formatted separately so its first digit can decide whether the driver number
        // is added.
        String day = new SimpleDateFormat("dd").format(user.dob);
        // Example: born 23-08-1985 gives "23081985", then conductor and kua, then the driver,
        // because the day does not start with '0'; a day such as 05 leaves the driver out.
        String digits = day + new SimpleDateFormat("MMyyyy").format(user.dob) + user.conductorNo + user.kuaNo
                + (day.charAt(0) != '0' ? user.driverNo : "");
        String[] boxes = {"", "", "", "", "", "", "", "", ""};
        for (char c : digits.toCharArray()) {
            // Zeros have no box.
            if (c != '0') {
                // '1' maps to box 0 and '9' to box 8; for "23081985" the boxes hold 1, 2, 3, 5, 88
                // and 9 in boxes 0, 1, 2, 4, 7 and 8.
                boxes[c - '1'] += c;
            }
        }
        return boxes;
    }

    /* 2 when other is a friend of number, 1 when neutral, 0 when not a friend */
    public static int relation(int number, int other) {
        // Friends are checked before neutrals, so a number found in both counts as a friend;
        // number must be 1 to 9, or the row lookup throws.
        for (int friend : FRIENDS[number - 1]) {
            if (friend == other) return 2;
        }
        for (int neutral : NEUTRALS[number - 1]) {
            if (neutral == other) return 1;
        }
        // Example: relation(1, 9) is 2 (from FRIENDS), relation(1, 4) is 1 (from NEUTRALS), and
        // relation(1, 8) is 0 because 8 is in neither row.
        return 0;
    }
}
