/*
 * Holds a person's form input and turns it into a User with driver, conductor and kua numbers. The
 * static toUser is shared with UserForm.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

import app.data.User;

public class PersonForm {

    public String name = "";

    public Date dob = new Date();

    public boolean male = true;

    public User toUser() {
        return toUser(name, dob, male);
    }

    /* driver, conductor and kua numbers of a person, as the chart computes them */
    public static User toUser(String name, Date dob, boolean male) {
        // Calendar uses the default time zone, so the day read here matches local formatting.
        Calendar c = Calendar.getInstance();
        c.setTime(dob);
        int year = c.get(Calendar.YEAR);
        // Calendar months count from 0, so March becomes 3.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The sum taken mod 9, with 0 turned into 9, keeps the conductor in 1 to 9.
        int conductor = (NumberCalculator.reduceDigits(year, false) + NumberCalculator.reduceDigits(month, false)
                + NumberCalculator.reduceDigits(day, false)) % 9;
        int yearNo = NumberCalculator.reduceDigits(year, true);
        // For a hypothetical yearNo of 2, a male gets |2 - 11| = 9, which is 0 mod 9 and so
        // becomes 9; a female gets 6.
        int kua = (male ? Math.abs(yearNo - 11) : yearNo + 4) % 9;

        User user = new User();
        user.name = name;
        user.dob = dob;
        user.gender = male;
        user.driverNo = NumberCalculator.reduceDigits(day, true);
        user.conductorNo = conductor == 0 ? 9 : conductor;
        user.kuaNo = kua == 0 ? 9 : kua;
        return user;
    }
}
