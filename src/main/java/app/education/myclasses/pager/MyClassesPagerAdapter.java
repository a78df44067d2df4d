/*
 * Supplies the pages of the my-classes pager. pageType is both the page count and the switch
 * between a two-page teach/learn layout and learn-only pages.
 */
package app.education.myclasses.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;

public class MyClassesPagerAdapter extends FragmentPagerAdapter {

    /**
     * Returned as the page count. With 2 the pages are teach then learn; with any other value,
     * every position gets a learn fragment.
     */
    public int pageType;

    public MyClassesPagerAdapter(FragmentManager fm, int pageType) {
        super(fm);
        this.pageType = pageType;
    }

    @Override
    public int getCount() {
        return pageType;
    }

    @Override
    public Fragment getItem(int i) {
        // With two pages the taught classes come first, otherwise only learned classes are shown
        if(pageType == 2){
            // Position 0 is teaching. Position 1 and any out-of-range position fall back to
            // learning.
            switch (i){
                case 0:
                    return new TeachClassesFragment();
                case 1:
                default:
                    return new LearnClassesFragment();
            }
        }
        return new LearnClassesFragment();
    }
}
