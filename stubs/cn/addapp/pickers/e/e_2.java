// Stand-in for addapp pickers' LinkagePicker (library not served, obfuscated names): two or three
// levels of options from a data provider and the selected indexes; submit() reports the selected
// items to the linkage listener.
package cn.addapp.pickers.e;

import android.app.Activity;

public class e_2 extends WheelPicker {

    private final a_2 provider;
    private int firstIndex;
    private int secondIndex;
    private cn.addapp.pickers.c.e_2 onLinkageListener;

    public e_2(Activity activity, a_2 provider) {
        super(activity);
        this.provider = provider;
    }

    /** Selected first and second index. */
    public void bU(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public void a(cn.addapp.pickers.c.e_2 listener) {
        this.onLinkageListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onLinkageListener != null) {
            String first = provider.xx().get(firstIndex);
            String second = provider.hs(firstIndex).get(secondIndex);
            String third = provider.xw() ? null : provider.bL(firstIndex, secondIndex).get(0);
            onLinkageListener.d(first, second, third);
        }
    }

    /** Data provider. */
    public interface a_2 {
        /** Only two levels. */
        boolean xw();

        java.util.List<String> xx();

        java.util.List<String> hs(int firstIndex);

        java.util.List<String> bL(int firstIndex, int secondIndex);
    }
}
