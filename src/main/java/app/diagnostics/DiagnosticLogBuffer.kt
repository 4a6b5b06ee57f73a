/*
 * Keeps two bounded, thread-safe queues, one for log lines and one for errors. Each queue drops
 * its oldest entry once full, and readers get copies.
 */
package app.diagnostics

import app.net.ReflectionUtils

/**
 * The app's recent events and errors for a diagnostics report (DiagnosticsReport.sanitizedLogs and
 * lastErrors). Lines are redacted on the way in with the patterns of ReflectionUtils, so no
 * credential, token or subscription URL is ever held or sent.
 */
class DiagnosticLogBuffer {
    private val lines = ArrayDeque<String>()
    private val errors = ArrayDeque<String>()

    @Synchronized
    fun log(line: String) {
        lines.addLast(sanitize(line))
        // Example: the 201st line raises the count to 201, so the first line is removed and 200
        // remain.
        while (lines.size > MAX_LINES) lines.removeFirst()
    }

    @Synchronized
    fun recordError(error: String) {
        errors.addLast(sanitize(error))
        while (errors.size > MAX_ERRORS) errors.removeFirst()
    }

    /**
     * Returns a copy, so the caller can iterate while other threads keep logging.
     */
    @Synchronized
    fun lines(): List<String> = lines.toList()

    @Synchronized
    fun errors(): List<String> = errors.toList()

    @Synchronized
    fun clear() {
        lines.clear()
        errors.clear()
    }

    /**
     * Each replacement keeps the pattern's first captured group and masks the rest of the match.
     */
    private fun sanitize(line: String): String =
        line.replace(ReflectionUtils.userinfoPattern, "$1***@")
            .replace(ReflectionUtils.queryCredentialPattern, "$1=***")
            .replace(ReflectionUtils.jsonCredentialPattern, "$1\"***\"")

    private companion object {
        const val MAX_LINES = 200
        const val MAX_ERRORS = 20
    }
}
