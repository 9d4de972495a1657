// Stand-in for youth Banner 1.x's Transformer constants (library not served, obfuscated name): the
// page animation a Banner is given; the stand-in banner does not animate.
package com.youth.banner;

public class e_2 {
    public static final Class<?> cIV = e_2.class;
}
