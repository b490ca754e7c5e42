package com.velsazo.mijnstucommapp.models.whats_new

/** A version such as "1.41.0", compared number by number; missing numbers count as 0. */
class Version(version: String) : Comparable<Version> {
    private val parts = version.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val result = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (result != 0) return result
        }
        return 0
    }
}
