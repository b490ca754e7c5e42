/*
 * Identifies, by constant, which of the four student tabs is meant.
 */
package tabs

enum class StudentTab {
    STUDENT_CARD,
    STUDENT_INFO,
    STUDENT_INTERNSHIP,
    STUDENT_LIBRARY_CARD
}
