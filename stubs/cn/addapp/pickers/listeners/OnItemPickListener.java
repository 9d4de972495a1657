// Stand-in for addapp pickers' OnItemPickListener (library not served): told the index and item
// chosen in a single-option picker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener {
    void onItemPicked(int index, Object item);
}
