/*
 * Stand-in for stepstone's material-stepper library (com.stepstone.stepper:material-stepper), which
 * no registry here serves: what a StepperLayout shows, step by step. Only the members the app calls.
 */
package com.stepstone.stepper.adapter;

import com.stepstone.stepper.Step;

public interface StepAdapter {

    Step createStep(int position);

    int getCount();
}
