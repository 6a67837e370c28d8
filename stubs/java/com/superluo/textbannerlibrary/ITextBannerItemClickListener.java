// Stand-in for TextBannerView (com.superluo.textbannerlibrary): the tap listener of a TextBannerView.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
