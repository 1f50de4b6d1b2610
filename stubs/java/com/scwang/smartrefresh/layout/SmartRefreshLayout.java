// Stand-in for SmartRefreshLayout 1.0.x: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout around one scrolling child. Pulling down at the child's top refreshes; pulling up at its
 * end, or scrolling it to its end, loads more (once a load-more listener is set). A spinner shows
 * until finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final int mSlop;
    private final int mTrigger;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mAtEnd;
    private float mDownY;
    private int mDrag;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = spinner(context);
        mFooter = spinner(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * getResources().getDisplayMetrics().density);
    }

    private static ProgressBar spinner(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        View target = target();
        if (target != null) {
            target.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onContentScrolled(v));
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Load-more is on once its listener is set. */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    /** The first colour is the spinners' background, the second their tint. */
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        for (int i = 0; i < colorIds.length && i < 2; i++) {
            int color = ContextCompat.getColor(getContext(), colorIds[i]);
            for (ProgressBar bar : new ProgressBar[]{mHeader, mFooter}) {
                if (i == 0) {
                    bar.setBackgroundColor(color);
                } else {
                    bar.setIndeterminateTintList(ColorStateList.valueOf(color));
                }
            }
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled: the refresh listener runs now. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Callable from any thread, as the app calls it from a request's io thread too: the spinner goes on the main thread. */
    public SmartRefreshLayout finishRefresh() {
        post(() -> {
            mRefreshing = false;
            mHeader.setVisibility(GONE);
        });
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        post(() -> {
            mLoading = false;
            mFooter.setVisibility(GONE);
        });
        return this;
    }

    private void loadmore() {
        if (mRefreshing || mLoading || mLoadmoreListener == null) {
            return;
        }
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        mLoadmoreListener.onLoadmore(this);
    }

    /** Loads more when the user scrolls the child to its end (not again until it leaves the end). */
    private void onContentScrolled(View target) {
        boolean atEnd = target.canScrollVertically(-1) && !target.canScrollVertically(1);
        if (atEnd && !mAtEnd) {
            loadmore();
        }
        mAtEnd = atEnd;
    }

    /** The view that scrolls: the child itself or the first scrolling view inside it. */
    private View target() {
        return mContent == null ? null : scroller(mContent);
    }

    private static View scroller(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scroller(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == 0) {
            mDrag = dragDirection(ev.getY() - mDownY);
        }
        return mDrag != 0;
    }

    /** 1 for a pull down that may refresh, -1 for a pull up that may load more, else 0. */
    private int dragDirection(float dy) {
        View target = target();
        if (mContent == null || mRefreshing || mLoading) {
            return 0;
        }
        if (dy > mSlop && (target == null || !target.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mSlop && mLoadmoreListener != null && (target == null || !target.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0) {
                    mDrag = dragDirection(dy);
                }
                if (mDrag != 0) {
                    mContent.setTranslationY(mDrag > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mContent != null) {
                    mContent.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mTrigger) {
                    if (mDrag > 0) {
                        autoRefresh();
                    } else if (mDrag < 0) {
                        loadmore();
                    }
                }
                mDrag = 0;
                break;
        }
        return true;
    }
}
