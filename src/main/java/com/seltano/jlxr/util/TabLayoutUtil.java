/*
 * Restyles a TabLayout's tab titles. A first pass over the existing tabs sets bold type and colour
 * by the current selection, then a listener repeats the styling as tabs are selected and
 * unselected. Each tab's title is found by searching its view tree for the first TextView.
 */
package com.seltano.jlxr.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * 标签栏样式
 */
public class TabLayoutUtil {

    /**
     * 选中加粗 | the selected tab's title bold in the tab layout's selected colour, the other titles
     * plain in normalColor; kept so as the selection changes. Call it once the tabs exist.
     */
    public static void tabBoldText(Context context, TabLayout tabLayout, final int normalColor) {
        // The selected colour comes from the layout's text colour state list for state_selected;
        // with no list, or no entry for that state, normalColor is used.
        final int selectedColor = tabLayout.getTabTextColors() == null ? normalColor
                : tabLayout.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, normalColor);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                style(tab, tab.isSelected(), selectedColor, normalColor);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                style(tab, true, selectedColor, normalColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                style(tab, false, selectedColor, normalColor);
            }

            // A reselected tab keeps its current style, so nothing is done.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void style(TabLayout.Tab tab, boolean selected, int selectedColor, int normalColor) {
        TextView title = findTitle(tab.view);
        // A tab whose view holds no TextView is left untouched.
        if (title == null) {
            return;
        }
        title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        title.setTextColor(selected ? selectedColor : normalColor);
    }

    /**
     * Depth-first search: returns the view itself if it is a TextView, otherwise the first
     * TextView found among its children in order, or null when the tree has none.
     */
    private static TextView findTitle(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView title = findTitle(group.getChildAt(i));
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }
}
