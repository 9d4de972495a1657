// Stand-in for addapp pickers' common picker base (library not served): holds the settings every
// picker shares. show() shows no dialog; it makes the picker the shown one, and submit() reports
// the picker's current choice to its listener, as the picker's confirm button does.
package cn.addapp.pickers.picker;

import android.app.Activity;

public abstract class WheelPicker {

    private static WheelPicker shown;

    protected final Activity activity;
    protected boolean canLoop = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Visible item offset. */
    public void hg(int offset) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    public void show() {
        shown = this;
    }

    /** The picker show() was last called on, or null. */
    public static WheelPicker getShown() {
        return shown;
    }

    public void submit() {
        shown = null;
        onSubmit();
    }

    protected abstract void onSubmit();
}
