/*
 * An IOException subtype with a message, so code that catches IOException also catches it.
 */
package com.zenrarel.qualiacmodule.exceptions;

import java.io.IOException;

/**
 * Raised when no network connection is available for a request.
 */
public class NetworkException extends IOException {

    public NetworkException(String message) {
        super(message);
    }
}
