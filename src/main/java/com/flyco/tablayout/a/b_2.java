package com.flyco.tablayout.a;

public interface b_2 {
    void mO(int position);

    void mP(int position);
}
