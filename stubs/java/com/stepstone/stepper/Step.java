/*
 * Stand-in for stepstone's material-stepper library (com.stepstone.stepper:material-stepper), which
 * no registry here serves: one step of a StepperLayout. Only the members the app calls.
 */
package com.stepstone.stepper;

public interface Step {

    /** Null when the step may be left, else the reason it may not. */
    VerificationError verifyStep();

    void onSelected();

    void onError(VerificationError error);
}
