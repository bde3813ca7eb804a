/*
 * Stand-in for stepstone's material-stepper library (com.stepstone.stepper:material-stepper), which
 * no registry here serves: why a step may not be left. Only the members the app calls.
 */
package com.stepstone.stepper;

public class VerificationError {

    private final String errorMessage;

    public VerificationError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
