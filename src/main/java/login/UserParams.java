/*
 * Holds a user's first and last name, date of birth and gender.
 */
package login;

public class UserParams {
    private String firstName;
    private String lastName;
    private String gender;
    private long dateOfBirth;

    public UserParams(String firstName, String lastName, long birthday, boolean male) {
        this.firstName = firstName;
        this.lastName = lastName;
        dateOfBirth = birthday;
        // The boolean becomes a one-letter code: true gives "M" and false gives "F".
        gender = male ? "M" : "F";
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }
}
