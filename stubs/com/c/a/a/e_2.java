// Stand-in for JsBridge's CallBackFunction (library not served, obfuscated name): receives the
// answer to a bridge call.
package com.c.a.a;

public interface e_2 {
    void ee(String data);
}
