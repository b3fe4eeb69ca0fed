/*
 * Signals a technical failure in a service call, carrying a message and an optional cause.
 */
package com.zenrarel.qualiacmodule.exceptions;

public class QlcServiceTechnicalException extends Throwable {

    // region Constants

    public static final String CLASS_NAME = "QlcServiceTechnicalException";

    // endregion

    // region Constructor

    public QlcServiceTechnicalException(String message, Throwable cause) {
        super(message, cause);
    }

    public QlcServiceTechnicalException(String message) {
        super(message);
    }

    // endregion

    // region Override

    @Override
    public String toString() {
        // Only the message is shown here, so the cause is not part of this text.
        return "QlcServiceTechnicalException: " + getMessage();
    }

    // endregion

}
