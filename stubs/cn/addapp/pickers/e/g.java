// Stand-in for addapp pickers' SinglePicker (library not served, obfuscated name): a list of
// options and the selected index; submit() reports the selected one to the pick listener.
package cn.addapp.pickers.e;

import android.app.Activity;

import java.util.List;

public class g<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex;
    private cn.addapp.pickers.c.c_2 onItemPickListener;

    public g(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(cn.addapp.pickers.c.c_2 listener) {
        this.onItemPickListener = listener;
    }

    /** Wheel listener; the stand-in has no wheel to move. */
    public void a(cn.addapp.pickers.c.g listener) {
    }

    public void setTextSize(int textSize) {
    }

    /** Cycle disable. */
    public void bI(boolean enable) {
    }

    /** Divider visible. */
    public void bN(boolean visible) {
    }

    /** Line spacing. */
    public void aw(float spacing) {
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null) {
            onItemPickListener.g(selectedIndex, items.get(selectedIndex));
        }
    }
}
