// Stand-in for com.topjohnwu.superuser.NoShellException (libsu, served by no registry): thrown when no shell can be had.
package com.topjohnwu.superuser;

public class NoShellException extends RuntimeException {

    public NoShellException(String message) {
        super(message);
    }

    public NoShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
