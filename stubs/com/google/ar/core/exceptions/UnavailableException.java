// Stand-in for ARCore's UnavailableException (com.google.ar:core can't be had here).
package com.google.ar.core.exceptions;

public class UnavailableException extends Exception {
    public UnavailableException() {
        super();
    }

    public UnavailableException(String message) {
        super(message);
    }
}
