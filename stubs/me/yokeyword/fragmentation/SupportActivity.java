// Stand-in for Fragmentation's SupportActivity (library not served): an AppCompatActivity whose
// back press goes through onBackPressedSupport(), the library's back action (pop the fragment stack, else finish).
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Fragments never get the back press first here, unlike Fragmentation.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
