// Replacement for the BubbleTab library: child i is the tab of page i; the current page's tab is marked.
package com.github.florent37.bubbletab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleTab extends LinearLayout {
    public BubbleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        for (int i = 0; i < getChildCount(); i++) {
            final int page = i;
            getChildAt(i).setOnClickListener(view -> viewPager.setCurrentItem(page));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        mark(viewPager.getCurrentItem());
    }

    void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Marks the selected tab only by opacity (1 versus 0.7); this stub draws no bubble or
            // scroll animation, unlike the library.
            getChildAt(i).setAlpha(i == position ? 1f : 0.7f);
        }
    }
}
