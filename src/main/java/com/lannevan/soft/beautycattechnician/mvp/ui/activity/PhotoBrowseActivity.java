/*
 * Full-screen, swipeable viewer for a list of image strings, opened at a chosen index. strActivity
 * packs the list into a nested Bundle along with the start position and fades into the screen.
 * initData makes the status bar translucent, reads both values back, builds the pager and wires
 * the back button. Each page is an ItemView holding one PhotoView, which Glide fills from the list
 * entry at that position.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.lannevan.soft.beautycattechnician.R;

import java.util.ArrayList;

/**
 * @content 查看大图
 */

public class PhotoBrowseActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    /**
     * Replaced in initData by the list from the Intent. The adapter reads this field on each call
     * for the count and the images.
     */
    private ArrayList<String> mItems = new ArrayList<>();
    /**
     * Start page; it is 0 when the extra is missing.
     */
    int position;
    public static final String IMGS = "imgs";
    public static final String PHOTO = "photo";
    public static final String POSITION = "position";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_browse;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(PhotoBrowseActivity.this);
        position = getIntent().getIntExtra(POSITION, 0);
        // The list travels inside a nested Bundle under PHOTO, as strActivity packs it, so the
        // screen must be launched with the same extras.
        Bundle bundle = getIntent().getBundleExtra(PHOTO);
        mItems = bundle.getStringArrayList(IMGS);
        // Runs after mItems is set, because the adapter count comes from it.
        initPagers();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The fade transition is applied right after startActivity so it replaces the default
     * animation for this launch.
     */
    public static void strActivity(Activity activity, int position, ArrayList<String> imgs) {
        Intent intent = new Intent(activity, PhotoBrowseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMGS, imgs);
        intent.putExtra(PHOTO, bundle);
        intent.putExtra(POSITION, position);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void initPagers() {
        // hydrate builds an empty ItemView, populate loads its image and adds it to the container,
        // and destroy removes it. isViewFromObject can compare by identity because the page object
        // is the view itself.
        final QMUIPagerAdapter mImageViewPagerAdapter = new QMUIPagerAdapter() {

            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The page title is just the image string at that index.
                return mItems.get(position);
            }

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                return new ItemView(PhotoBrowseActivity.this);
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
                ItemView itemView = (ItemView) item;
                GlideArms.with(PhotoBrowseActivity.this).load(mItems.get(position)).into(itemView.mPhotoView);
                container.addView(itemView);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        int sdkVersion = Build.VERSION.SDK_INT;

        mViewPager.setAdapter(mImageViewPagerAdapter);
        // false jumps straight to the start page with no scroll animation.
        mViewPager.setCurrentItem(position, false);
    }

    /**
     * Page container that centers a PhotoView filling the whole page; being static, it holds no
     * reference to the activity.
     */
    static class ItemView extends FrameLayout {

        private PhotoView mPhotoView;

        public ItemView(Context context) {

            super(context);

            mPhotoView = new PhotoView(context);
            int jumpHeight = QMUIDisplayHelper.dp2px(context, 300);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            this.addView(mPhotoView, layoutParams);
        }
    }

}
