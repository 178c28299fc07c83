/*
 * Supplies a pager with fragments and tab titles, in the order they were added.
 */
package com.selvevik.messanger.sns.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
  /**
   * addFragment keeps this in step with the title list, so index i gives both a page and its
   * title.
   */
  private final List<Fragment> mFragmentList = new ArrayList<>();
  private final List<String> mFragmentTitleList = new ArrayList<>();

  public TabPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  public void addFragment(Fragment fragment, String title) {
    mFragmentList.add(fragment);
    mFragmentTitleList.add(title);
  }

  @Override
  public int getCount() {
    return mFragmentList.size();
  }

  @Override
  public Fragment getItem(int position) {
    // Positions at or past the added count throw from the list lookup.
    return mFragmentList.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    //Generate title based on item position
    return mFragmentTitleList.get(position);
  }
}
