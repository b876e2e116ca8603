/*
 * Feeds a fixed list of ready-made pages to a ViewPager, where each page's own View also serves as
 * the key the pager tracks. A null or empty list yields zero pages.
 */
package com.obvolor.shijincollege.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views = null;

    public ViewPagerAdapter(List<View> list){
        views = list;
    }

    @Override
    public int getCount() {
        if (views!=null&&views.size()!=0){
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // The same View goes into the container and is returned as the page key, so
        // isViewFromObject can match by identity and destroyItem can cast the key back to remove
        // it. A view that still has another parent cannot be added here.
        container.addView(views.get(position),0);
        return views.get(position);
    }
}
