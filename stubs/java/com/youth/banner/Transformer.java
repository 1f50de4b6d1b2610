// Stand-in for Banner 1.4.x's Transformer: only the page animations this app names.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** Pages fold in and out at their outer edge. */
    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setScaleX(position < 0 ? 1f + position : 1f - position);
        }
    }

    /** The page leaving to the right fades and shrinks behind the one coming in. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position <= 1;
            float scale = behind ? 0.75f + 0.25f * (1 - position) : 1f;
            page.setAlpha(behind ? 1 - position : 1f);
            page.setTranslationX(behind ? page.getWidth() * -position : 0f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
