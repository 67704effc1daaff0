/*
 * Stateless input checks: email format, SIN and SSN numbers, card-number checksums, fast-fund
 * eligibility of an assignment, and character-content rules. Each method is independent and
 * compiles its regex or runs its digit arithmetic on every call. isSinValid, isSSNValid and
 * isFastFundable return false for null input. validateLuhn throws NumberFormatException on a
 * non-digit character.
 */
package com.evdedor.android.utils;

import android.text.TextUtils;
import android.util.Patterns;

import com.evdedor.android.assignments.model.Assignment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {

    public static boolean isEmailValid(String email) {
        // The whole string must match Android's EMAIL_ADDRESS pattern. A null email is not
        // checked.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isFastFundable(Assignment assignment) {
        // Boolean.TRUE.equals treats a null fast-fundable flag as false. The payment total and fee
        // cost must also be present.
        return assignment != null
                && Boolean.TRUE.equals(assignment.getFastFundable())
                && assignment.getPayment() != null
                && assignment.getPayment().getTotal() != null
                && assignment.getFastFundsFeeCost() != null;
    }

    /**
     * Digits at even indices are kept, and digits at odd indices are doubled with their two digits
     * summed. The total must be a multiple of 10. Example: "130692544" gives 1+0+9+5+4 = 19 plus
     * 6+3+4+8 = 21, a total of 40, so it is valid. Any exception, such as from a null input,
     * returns false.
     */
    public static boolean isSinValid(String sin) {
        int total = 0;
        int multiplier = 1;
        int temp = 0;

        try {
            char[] ary = sin.toCharArray();
            int len = ary.length;
            if (len != 9) {
                return false;
            }

            // Reject SINs starting with 0 or 8
            int firstDigit = Character.getNumericValue(ary[0]);
            if (firstDigit == 0 || firstDigit == 8) {
                return false;
            }

            int[] sinAsInt = new int[9];
            for (int i = 0; i < len; i++) {
                if (i % 2 == 0) {
                    sinAsInt[i] = Character.getNumericValue(ary[i]);
                } else {
                    multiplier = Character.getNumericValue(ary[i]) * 2;
                    if (multiplier > 9) {
                        temp = multiplier % 10;
                        // Sums the two digits of the doubled value, so 7 × 2 = 14 becomes 1 + 4 =
                        // 5.
                        multiplier = (multiplier / 10) + temp;
                    }

                    sinAsInt[i] = multiplier;
                }
            }

            for (int i = 0; i < 9; i++) {
                total = total + sinAsInt[i];
            }

            multiplier = total % 10;
            return (multiplier == 0);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Social Security Number (xxx-xx-xxxx) rules:
     * 1- Area number 000, 666 or 900 nnn is invalid
     * 2- Group number 00 nn is invalid
     * 3- Serial number 0000 nnnn is invalid
     * 4- These SSNs are considered fraudulent 987-65-432x, 123-45-6789
     */
    public static boolean isSSNValid(String ssn) {
        if (TextUtils.isEmpty(ssn) || ssn.length() < 9) {
            return false;
        }

        Pattern pattern;
        Matcher matcher;

        // Rejects numbers made of one digit repeated, such as 111-11-1111, with optional dash or
        // space separators. The \1 back-reference forces every group to repeat the first digit.
        String DIGIT_REGEX = "(\\d)\\1{2}[-\\s]?\\1{2}[-\\s]?\\1{4}";
        pattern = Pattern.compile("^" + DIGIT_REGEX + "$");
        matcher = pattern.matcher(ssn);
        if (matcher.matches()) {
            return false;
        }

        pattern = Pattern.compile("^123[-\\s]?45[-\\s]?6789$");
        matcher = pattern.matcher(ssn);
        if (matcher.matches()) {
            return false;
        }

        // The [0-8] first digit rejects 9xx areas, and the lookaheads reject 000, 666, 00 and 0000
        // groups.
        final String SOCIAL_SECURITY_REGEX =
                "(?!000|666)[0-8][0-9]{2}[-\\s]?(?!00)[0-9]{2}[-\\s]?(?!0000)[0-9]{4}";
        pattern = Pattern.compile("^" + SOCIAL_SECURITY_REGEX + "$");
        matcher = pattern.matcher(ssn);
        if (!matcher.matches()) {
            return false;
        }

        final String INVALID_NUMBERS_REGEX = "987[-\\s]?65[-\\s]?432\\d";
        pattern = Pattern.compile("^" + INVALID_NUMBERS_REGEX + "$");
        matcher = pattern.matcher(ssn);
        if (matcher.matches()) {
            return false;
        }

        pattern = Pattern.compile("^\\d{3}[-\\s]?\\d{2}[-\\s]?\\d{4}$");
        matcher = pattern.matcher(ssn);
        return matcher.matches();
    }

    /**
     * Validation of card numbers will be done according to the Luhn formula.
     *
     * @param cardNumber the input number
     * @return boolean whether the card number is valid or not
     */
    public static boolean validateLuhn(String cardNumber) {
        int sum = 0;
        boolean alternate = false;
        // Scans from the rightmost digit, which is not doubled, and doubles every second digit
        // from there. Example: "79927398713" sums to 70, so it is valid. An empty string gives a
        // sum of 0 and returns true.
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    // For doubled values 10–18, (n % 10) + 1 equals the sum of the two digits, so
                    // 16 becomes 7.
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }

    public static boolean isContainSpecialChars(String input) {
        final String PATTERN_NO_SPECIAL_CHAR = "^[a-zA-Z0-9]*$"; //only letter and digits
        // The anchors make find() act as a full match. The method returns true when the input is
        // made only of ASCII letters and digits, and for empty input.
        return Pattern.compile(PATTERN_NO_SPECIAL_CHAR).matcher(input).find();
    }

    public static boolean checkRepeatedChars(String input) {
        final String PATTERN_REPEATED_CHAR = "(.)\\1{3,}"; // A character repeated 4 or more times in a row
        // Example: "aaaa" returns true, while "aaab" returns false.
        return Pattern.compile(PATTERN_REPEATED_CHAR).matcher(input).find();
    }
}
