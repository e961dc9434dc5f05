/*
 * Runnable that gives keyboard focus to the input view of the TeenagePsdPop it holds, through
 * InputUtils.focusInput, when it is run.
 */
package app.mine;

import com.talvalix.zqshuadjukan.ui.mine.pop.TeenagePsdPop;

import input.InputUtils;

public final class TeenagePsdPopRunnable implements Runnable {
    public final int type;
    public final TeenagePsdPop pop;

    public TeenagePsdPopRunnable(TeenagePsdPop pop, int type) {
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final void run() {
        // Every branch makes the same call, so type has no effect; inputView is read from pop when
        // run executes, not at construction.
        switch (this.type) {
            case 0:
                InputUtils.focusInput(this.pop.inputView);
                return;
            case 1:
                InputUtils.focusInput(this.pop.inputView);
                return;
            default:
                InputUtils.focusInput(this.pop.inputView);
                return;
        }
    }
}
