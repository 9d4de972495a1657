// Stand-in for addapp pickers' OnItemPickListener (library not served, obfuscated name): told the
// index and item chosen in a single-option picker.
package cn.addapp.pickers.c;

public interface c_2 {
    void g(int index, Object item);
}
