// Stand-in for addapp pickers' OnMoreItemPickListener (library not served): told the first, second
// and third items chosen in a linkage picker (third is null for a two-level one).
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener {
    void onItemPicked(Object first, Object second, Object third);
}
