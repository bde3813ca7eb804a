/*
 * Stand-in for stepstone's material-stepper library (com.stepstone.stepper:material-stepper), which
 * no registry here serves: a step that decides itself when the stepper moves on, by calling the
 * callback it is handed. Only the members the app calls.
 */
package com.stepstone.stepper;

public interface BlockingStep extends Step {

    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
