// Stand-in for MVPArms' ImageLoader: only the members this app calls (it is injected, never called;
// images are loaded through GlideArms).
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
