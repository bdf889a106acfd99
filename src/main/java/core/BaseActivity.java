/*
 * onCreate sets the container layout and adds the subclass's createFragment() result. showFragment
 * swaps in other fragments and keeps each one on the back stack. The up arrow behaves like back.
 */
package core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.seltazo.thefortune.R;

/**
 * An activity holding one fragment, the one from createFragment(), in its container.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);

        FragmentManager manager = getSupportFragmentManager();
        // After recreation, such as on rotation, the manager restores the old fragment, so adding
        // again would stack a duplicate.
        if (manager.findFragmentById(R.id.fragment_container) == null) {
            manager.beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }

    public void showFragment(Fragment fragment) {
        // Keeping the replacement on the back stack lets back restore the previous fragment
        // instead of leaving the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
