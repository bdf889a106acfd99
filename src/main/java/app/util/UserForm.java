/*
 * Collects a name, birth date and gender, and turns them into a User through PersonForm.toUser.
 */
package app.util;

import java.util.Date;

import app.data.User;

public class UserForm {

    public String name = "";

    public Date date = new Date();

    /* true: male */
    public boolean gender = true;

    public User toUser() {
        return PersonForm.toUser(name, date, gender);
    }
}
