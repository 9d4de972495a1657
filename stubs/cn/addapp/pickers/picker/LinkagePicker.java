// Stand-in for addapp pickers' LinkagePicker (library not served): two or three
// levels of options from a data provider and the selected indexes; submit() reports the selected
// items to the pick listener.
package cn.addapp.pickers.picker;

import android.app.Activity;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;

public class LinkagePicker extends WheelPicker {

    private final DataProvider provider;
    private int firstIndex;
    private int secondIndex;
    private OnMoreItemPickListener onMoreItemPickListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener listener) {
        this.onMoreItemPickListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onMoreItemPickListener != null) {
            String first = provider.provideFirstData().get(firstIndex);
            String second = provider.provideSecondData(firstIndex).get(secondIndex);
            // The third item is always the first of its list here; the library reports whichever
            // one the third wheel shows.
            String third = provider.isOnlyTwo() ? null : provider.provideThirdData(firstIndex, secondIndex).get(0);
            onMoreItemPickListener.onItemPicked(first, second, third);
        }
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        java.util.List<String> provideFirstData();

        java.util.List<String> provideSecondData(int firstIndex);

        java.util.List<String> provideThirdData(int firstIndex, int secondIndex);
    }
}
