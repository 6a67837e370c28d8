// Stand-in for RollViewPager (com.jude.rollviewpager.HintView): the page indicator of a RollPagerView.
package com.jude.rollviewpager;

public interface HintView {
    void setCount(int count);

    void setCurrent(int position);
}
