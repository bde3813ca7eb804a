/*
 * Stand-in for stepstone's material-stepper library (com.stepstone.stepper:material-stepper), which
 * no registry here serves: shows an adapter's steps one at a time, each a fragment, above a bar
 * with Back and Next (Complete on the last step). A BlockingStep moves the stepper through the
 * callbacks it is handed; another step moves when verifyStep() has no error. Only the members the
 * app calls.
 */
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.adapter.StepAdapter;

public class StepperLayout extends LinearLayout {

    public final class OnNextClickedCallback {
        public void goToNextStep() {
            showStep(currentStep + 1);
        }
    }

    public final class OnCompleteClickedCallback {
        public void complete() {
            // Here complete() only marks the stepper done and disables Next, whereas in
            // material-stepper it calls the layout's StepperListener.onCompleted.
            completed = true;
            nextButton.setEnabled(false);
        }
    }

    public final class OnBackClickedCallback {
        public void goToPrevStep() {
            // On the first step Back does nothing here, whereas material-stepper calls the
            // StepperListener's onReturn.
            if (currentStep > 0) {
                showStep(currentStep - 1);
            }
        }
    }

    private final FrameLayout container;
    private final Button backButton;
    private final Button nextButton;
    private StepAdapter adapter;
    private Step current;
    private int currentStep = -1;
    private boolean completed;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        backButton = new Button(context);
        backButton.setText("Back");
        backButton.setOnClickListener(v -> onBackClicked());
        nextButton = new Button(context);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> onNextClicked());
        bar.addView(backButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(StepAdapter adapter) {
        this.adapter = adapter;
        completed = false;
        showStep(0);
    }

    public StepAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentStepPosition() {
        return currentStep;
    }

    /** What Back in the bar does: the step decides if it is blocking, else the previous step shows. */
    public void onBackClicked() {
        OnBackClickedCallback callback = new OnBackClickedCallback();
        if (current instanceof BlockingStep) {
            ((BlockingStep) current).onBackClicked(callback);
        } else {
            callback.goToPrevStep();
        }
    }

    private void onNextClicked() {
        if (current == null || completed) {
            return;
        }
        VerificationError error = current.verifyStep();
        if (error != null) {
            current.onError(error);
            return;
        }
        boolean last = currentStep == adapter.getCount() - 1;
        if (current instanceof BlockingStep) {
            if (last) {
                ((BlockingStep) current).onCompleteClicked(new OnCompleteClickedCallback());
            } else {
                ((BlockingStep) current).onNextClicked(new OnNextClickedCallback());
            }
        } else if (last) {
            new OnCompleteClickedCallback().complete();
        } else {
            new OnNextClickedCallback().goToNextStep();
        }
    }

    private void showStep(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        // Every visit makes a fresh step with createStep, so a fragment's state is lost on Back,
        // whereas material-stepper's pager adapter reuses the fragments it has already made.
        Step step = adapter.createStep(position);
        if (adapter instanceof AbstractFragmentStepAdapter && step instanceof Fragment) {
            ((AbstractFragmentStepAdapter) adapter).getFragmentManager().beginTransaction()
                .replace(container.getId(), (Fragment) step)
                .commitNow();
        }
        current = step;
        currentStep = position;
        backButton.setEnabled(position > 0);
        nextButton.setText(position == adapter.getCount() - 1 ? "Complete" : "Next");
        step.onSelected();
    }
}
