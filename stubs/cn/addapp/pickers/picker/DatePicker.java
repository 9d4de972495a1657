// Stand-in for addapp pickers' DatePicker (library not served): a start date, an
// end date and a selected date kept inside them; submit() reports the selected year, month and day
// (month and day two digits) to the pick listener.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.Locale;

public class DatePicker extends WheelPicker {

    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected = {1900, 1, 1};
    private String titleText;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    /** Selected date, brought inside the range. */
    public void setSelectedItem(int year, int month, int day) {
        int[] date = {year, month, day};
        selected = key(date) < key(start) ? start : key(date) > key(end) ? end : date;
    }

    private static int key(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }

    public void setTitleText(String text) {
        this.titleText = text;
    }

    public String getSelectedYear() {
        return String.valueOf(selected[0]);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", selected[1]);
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d", selected[2]);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    /** The stand-in has no wheel to move. */
    public void setOnWheelListener(OnWheelListener listener) {
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** Year, month, day wheel moved. */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
