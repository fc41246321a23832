package com.talvetor.server.exception;

/**
 * The server refused an operation; the message is the server's, shown to the user.
 */
public class OperationFailedException extends Exception {
    public OperationFailedException(String message) {
        super(message);
    }
}
