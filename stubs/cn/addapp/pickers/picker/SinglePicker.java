// Stand-in for addapp pickers' SinglePicker (library not served): a list of
// options and the selected index; submit() reports the selected one to the pick listener.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener listener) {
        this.onItemPickListener = listener;
    }

    /** The stand-in has no wheel to move. */
    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
    }

    public void setTextSize(int textSize) {
    }

    /** Cycle disable. */
    public void bI(boolean enable) {
    }

    /** Divider visible. */
    public void bN(boolean visible) {
    }

    public void setWeightWidth(float weightWidth) {
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
