/*
 * Orders strings alphabetically while ignoring case, by lowercasing both with the root locale
 * before comparing them.
 */
package app.tasks.ui

import java.util.Comparator
import java.util.Locale

internal class CaseInsensitiveComparator : Comparator<String> {
    override fun compare(s1: String, s2: String): Int {
        val s1 = s1.lowercase(Locale.ROOT)
        val s2 = s2.lowercase(Locale.ROOT)
        return compareValues(s1, s2)
    }
}
