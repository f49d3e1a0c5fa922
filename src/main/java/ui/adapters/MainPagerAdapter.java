package ui.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;

/**
 * Passes the fragment manager straight to the base class and adds no state.
 */
public final class MainPagerAdapter extends g0_2 {
   public MainPagerAdapter(FragmentManager fm) {
      super(fm);
   }

   @Override
   public final void c() {}
}
