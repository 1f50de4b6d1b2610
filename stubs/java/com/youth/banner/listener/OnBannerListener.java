// Stand-in for Banner 1.4.x's OnBannerListener: positions count from 0.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
