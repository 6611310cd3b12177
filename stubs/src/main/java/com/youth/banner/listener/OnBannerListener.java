// Stand-in for the youth Banner 1.4 library (not served by any registry): the banner click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position 0-based index into the images given to setImages */
    void OnBannerClick(int position);
}
