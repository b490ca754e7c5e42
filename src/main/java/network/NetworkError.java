package network;

/**
 * The error of a failed call: the HTTP status for a server's error, or NO_CONNECTION when the server
 * could not be reached.
 */
public final class NetworkError {
    public static final int NO_CONNECTION = -200;

    private final int code;
    private final String title;
    private final String message;
    private final String details;

    public NetworkError(int code, String title, String message, String details) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.details = details;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
