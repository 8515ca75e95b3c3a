/*
 * Checks an email string against Android's Patterns.EMAIL_ADDRESS. matches() requires the whole
 * string to fit the pattern, so surrounding spaces or extra text make it fail.
 */
package com.pelteria.Validation;

import android.util.Patterns;

/*----------------------------Input validation---------------*/
public class Validation {

    public static boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
