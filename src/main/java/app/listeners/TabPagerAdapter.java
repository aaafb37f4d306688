/*
 * Supplies the main screen's three tab fragments by position: download, downloaded videos and
 * tools.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.download.DownloadFragment;
import app.download.ToolsFragment;
import app.download.VideoListFragment;

/**
 * The main screen's three tabs: download, downloaded videos, tools.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible tab's fragment is resumed; the others stay merely started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DownloadFragment();
            case 1:
                return new VideoListFragment();
            // Position 2, and any other index, yields ToolsFragment. A new fragment is made on
            // each call; the manager calls this only when it holds no fragment for that position.
            default:
                return new ToolsFragment();
        }
    }
}
