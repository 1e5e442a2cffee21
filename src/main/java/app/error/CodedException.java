package app.error;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Exception that carries an int code. The code is stored exactly as given, with no range check.
 */
public final class CodedException extends Exception {
    // Error code attached to this exception.
    public final int errorCode;

    /**
     * Constructs a {@link CodedException} from a message and an error code.
     */
    public CodedException(final String message, final int errorCode) {
        super(message);
        // This runs after super(), so the message is already set when Preconditions.checkNotEmpty is called.
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = errorCode;
    }

    /**
     * Constructs a {@link CodedException} from a message, an error code and a cause.
     */
    public CodedException(final String message, final int errorCode, final Exception cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = errorCode;
    }
}
