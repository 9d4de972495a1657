// Stand-in for addapp pickers' DatePicker (library not served, obfuscated names): a start date, an
// end date and a selected date kept inside them; submit() reports the selected year, month and day
// (month and day two digits) to the pick listener.
package cn.addapp.pickers.e;

import android.app.Activity;

import java.util.Locale;

public class c_2 extends WheelPicker {

    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected = {1900, 1, 1};
    private String titleText;
    private d_2 onDatePickListener;

    public c_2(Activity activity) {
        super(activity);
    }

    /** Range start. */
    public void z(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    /** Range end. */
    public void A(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    /** Selected date, brought inside the range. */
    public void B(int year, int month, int day) {
        int[] date = {year, month, day};
        selected = key(date) < key(start) ? start : key(date) > key(end) ? end : date;
    }

    private static int key(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }

    /** Title text. */
    public void ab(String text) {
        this.titleText = text;
    }

    public String xy() {
        return String.valueOf(selected[0]);
    }

    public String xz() {
        return String.format(Locale.US, "%02d", selected[1]);
    }

    public String xA() {
        return String.format(Locale.US, "%02d", selected[2]);
    }

    public void a(d_2 listener) {
        this.onDatePickListener = listener;
    }

    /** Wheel listener; the stand-in has no wheel to move. */
    public void a(c_3 listener) {
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.e(xy(), xz(), xA());
        }
    }

    /** Date pick listener. */
    public interface d_2 {
        void e(String year, String month, String day);
    }

    /** Wheel listener: year, month, day wheel moved. */
    public interface c_3 {
        void k(int index, String year);

        void l(int index, String month);

        void m(int index, String day);
    }
}
