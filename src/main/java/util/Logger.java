/*
 * One-method error sink; DEFAULT forwards to AppLogger.logError, hence Logcat.
 */
package util;

public interface Logger {
    Logger DEFAULT = AppLogger::logError;

    void error(String message, Throwable throwable);
}
