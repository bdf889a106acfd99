package app.util;

import android.util.Pair;

import java.util.Locale;

public final class NumberCalculator {

    /* Chaldean values of the letters A to Z */
    public static final int[] LETTER_VALUES = {1, 2, 3, 4, 5, 8, 3, 5, 1, 1, 2, 3, 4, 5, 7, 8, 1, 2, 3, 4, 6, 6, 6, 5, 1, 7};

    /* sum of the decimal digits; with full, repeated until one digit is left */
    public static int reduceDigits(int n, boolean full) {
        int sum = 0;
        // Math.abs lets a negative number sum the same digits as its positive; 0 and
        // Integer.MIN_VALUE, which stays negative, both give 0.
        for (int rest = Math.abs(n); rest > 0; rest /= 10) {
            sum += rest % 10;
        }
        // Example: 1987 gives 25 once, and 25 then gives 7 when full.
        return full && sum > 9 ? reduceDigits(sum, true) : sum;
    }

    public static int reduceTotal(int n) {
        return reduceDigits(n, true);
    }

    /* first: the letters' total, second: the total per letter to two decimals */
    public static Pair<Integer, Double> nameTotal(String upperName) {
        int total = 0;
        int letters = 0;
        for (char c : upperName.toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                total += LETTER_VALUES[c - 'A'];
                letters++;
            }
        }
        // A name with no letters A to Z scores 0 rather than dividing by zero. Example: 28 over 6
        // letters is 4.67.
        double score = letters == 0 ? 0 : Math.round(total * 100.0 / letters) / 100.0;
        return new Pair<>(total, score);
    }

    public static Pair<Integer, Double> firstNameTotal(String name) {
        // Trimming first keeps a leading space from making an empty first word; Locale.ROOT keeps
        // the case mapping the same on every device.
        return nameTotal(name.trim().split("\\s+")[0].toUpperCase(Locale.ROOT));
    }
}
