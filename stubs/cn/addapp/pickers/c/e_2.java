// Stand-in for addapp pickers' OnLinkageListener (library not served, obfuscated name): told the
// first, second and third items chosen in a linkage picker (third is null for a two-level one).
package cn.addapp.pickers.c;

public interface e_2 {
    void d(Object first, Object second, Object third);
}
