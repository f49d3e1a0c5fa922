/*
 * Three-page intro pager: each position gets a new IntroPlaceholderFragment whose arguments carry
 * its one-based page number.
 */
package ui.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.intro.IntroPlaceholderFragment;

/**
 * Passes the fragment manager straight to the base class and adds no state.
 */
public final class IntroPagerAdapter extends FragmentPagerAdapter {
   public IntroPagerAdapter(FragmentManager fm) {
      super(fm);
   }

   public final void c() {}

   /** The intro pages, numbered from 1 in "section_number". */
   @Override
   public Fragment getItem(int position) {
      Bundle arguments = new Bundle();
      // Position 0 is stored as 1, so the pages read 1, 2 and 3.
      arguments.putInt("section_number", position + 1);
      IntroPlaceholderFragment page = new IntroPlaceholderFragment();
      page.setArguments(arguments);
      return page;
   }

   @Override
   public int getCount() {
      // Fixed at three, so getItem is only asked for positions 0 to 2.
      return 3;
   }
}
