/*
 * Holds one user's id, name, gender flag, birth date and three other numbers as public mutable
 * fields, serializable with Java serialization.
 */
package app.data;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {

    public int userId;

    public String name;

    public boolean gender;

    public Date dob;

    public int driverNo;

    public int kuaNo;

    public int conductorNo;
}
