// Stand-in for Banner 1.4.x's legacy OnBannerClickListener: positions count from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
