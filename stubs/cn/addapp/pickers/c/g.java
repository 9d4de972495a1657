// Stand-in for addapp pickers' OnWheelListener (library not served, obfuscated name): told the
// index and item a single-option picker's wheel stops on.
package cn.addapp.pickers.c;

public interface g {
    void i(int index, String item);
}
