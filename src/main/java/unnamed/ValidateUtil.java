/*
 * Checks form input: "13712345678" passes, "12345678901" fails on its second digit, and null
 * fails.
 */
package unnamed;

/**
 * Input checks of the forms.
 */
public class ValidateUtil {

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
