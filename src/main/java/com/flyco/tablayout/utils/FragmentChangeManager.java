package com.flyco.tablayout.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentChangeManager {

    private FragmentManager Ec;
    private int bWt;
    private int bUZ;
    private ArrayList<Fragment> AA;

    public FragmentChangeManager(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.Ec = fragmentManager;
        this.bWt = containerId;
        this.AA = fragments;
        OT();
    }

    private void OT() {
        for (Fragment fragment : AA) {
            Ec.beginTransaction().add(bWt, fragment).hide(fragment).commit();
        }
        mQ(0);
    }

    public void mQ(int position) {
        for (int i = 0; i < AA.size(); i++) {
            FragmentTransaction ft = Ec.beginTransaction();
            Fragment fragment = AA.get(i);
            if (i == position) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        bUZ = position;
    }

    public int getCurrentTab() {
        return bUZ;
    }

    public Fragment OU() {
        return AA.get(bUZ);
    }

}
