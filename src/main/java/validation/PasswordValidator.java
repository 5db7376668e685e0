package validation;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks of what users and the server hand in: the static isValid accepts a user id from the
 * server (letters, digits, '-' and '_', as in numeric ids, hashes and UUIDs; no empty text, blank
 * or error body), the instance checks take an e-mail address and a new password.
 */
public class PasswordValidator {
    private static final Pattern USER_ID = Pattern.compile("[A-Za-z0-9_-]{1,128}");
    private static final Pattern LETTER = Pattern.compile("\\p{L}");
    private static final Pattern DIGIT = Pattern.compile("\\d");
    private static final int MIN_PASSWORD_LENGTH = 8;

    public static boolean isValid(String userId) {
        return userId != null && USER_ID.matcher(userId).matches() && !"null".equals(userId);
    }

    public boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** At least 8 characters with a letter and a digit among them. */
    public boolean isPasswordValid(String password) {
        return password != null
                && password.length() >= MIN_PASSWORD_LENGTH
                && LETTER.matcher(password).find()
                && DIGIT.matcher(password).find();
    }
}
