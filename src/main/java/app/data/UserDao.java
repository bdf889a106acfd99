/*
 * Stores and removes User records, and looks them up by gender.
 */
package app.data;

public interface UserDao {

    void insert(User user);

    void delete(User user);

    User[] getUsersByGender(boolean gender);
}
