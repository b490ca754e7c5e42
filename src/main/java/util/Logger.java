package u9;

import util.AppLogger;

public interface Logger {
    Logger DEFAULT = AppLogger::logError;

    void error(String message, Throwable throwable);
}
