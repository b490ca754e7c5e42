/*
 * Checks a whole string against Android's EMAIL_ADDRESS pattern; a partial match returns false.
 */
package app.util

import android.util.Patterns

object ValidationUtils {
    @JvmStatic
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
