// Stand-in for addapp pickers' OnSingleWheelListener (library not served): told the index and item
// a single-option picker's wheel stops on.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
