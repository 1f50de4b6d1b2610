// Stand-in for UMeng share's SHARE_MEDIA: the platforms this app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, QZONE, WEIXIN_CIRCLE
}
