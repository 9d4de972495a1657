package com.flyco.tablayout.a;

import android.support.annotation.o;

public interface a_2 {
    String getTabTitle();

    @o
    int getTabSelectedIcon();

    @o
    int getTabUnselectedIcon();
}
