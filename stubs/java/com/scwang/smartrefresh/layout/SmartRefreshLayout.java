// Stand-in for SmartRefreshLayout: wraps its content view with pull-to-refresh and load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first child from the layout is the content. A header (from the default header creator) sits
 * above it and a footer below it, both out of sight until the content is moved.
 * <p>
 * Refresh: a drag down while the content is at its top moves the content down; released once the
 * whole header shows, onRefresh is called and the header stays until finishRefresh().
 * <p>
 * Load more: when a RecyclerView content is scrolled to its last item, or a drag up at its end
 * shows the whole footer, onLoadMore is called and the footer stays until finishLoadMore().
 * <p>
 * Each needs its listener set and its enable flag on (both are on by default).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;

    private View mContent;
    private View mHeaderView;
    private View mFooterView;
    private int[] mPrimaryColorIds;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;

    private int mState = STATE_IDLE;
    /** How far the content is moved: > 0 down (header shows), < 0 up (footer shows). */
    private int mSpinner;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mFooterHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        RefreshHeader header = sHeaderCreator != null
                ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        mHeaderView = (View) header;
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        RefreshFooter footer = sFooterCreator != null
                ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        mFooterView = (View) footer;
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        applyPrimaryColors();

        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // At the last item of a list longer than the view.
                    if (mState == STATE_IDLE && canLoadMore()
                            && recyclerView.canScrollVertically(-1)
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(mContent.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooterView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
        mHeaderView.layout(0, -mHeaderHeight, width, 0);
        mFooterView.layout(0, height, width, height + mFooterHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY());
                break;
        }
        return mState == STATE_PULL_DOWN || mState == STATE_PULL_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY());
                drag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                drag(ev.getY());
                release();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_DOWN || mState == STATE_PULL_UP) {
                    mState = STATE_IDLE;
                    setSpinner(0);
                }
                break;
        }
        return true;
    }

    /**
     * Starts a drag once the finger has moved past the touch slop towards an edge the content
     * cannot scroll past.
     */
    private void startDrag(float y) {
        if (mState != STATE_IDLE) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && canRefresh() && !mContent.canScrollVertically(-1)) {
            mState = STATE_PULL_DOWN;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1)) {
            mState = STATE_PULL_UP;
            mDownY -= mTouchSlop;
        }
    }

    /**
     * The content follows the finger at half its distance.
     */
    private void drag(float y) {
        if (mState == STATE_PULL_DOWN) {
            setSpinner(Math.max(0, (int) ((y - mDownY) / 2)));
            setText(mHeaderView, mSpinner >= mHeaderHeight
                    ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLING);
        } else if (mState == STATE_PULL_UP) {
            setSpinner(Math.min(0, (int) ((y - mDownY) / 2)));
            setText(mFooterView, -mSpinner >= mFooterHeight
                    ? ClassicsFooter.REFRESH_FOOTER_RELEASE : ClassicsFooter.REFRESH_FOOTER_PULLING);
        }
    }

    private void release() {
        if (mState == STATE_PULL_DOWN) {
            if (mSpinner >= mHeaderHeight) {
                startRefresh();
            } else {
                mState = STATE_IDLE;
                setSpinner(0);
            }
        } else if (mState == STATE_PULL_UP) {
            if (-mSpinner >= mFooterHeight) {
                startLoadMore();
            } else {
                mState = STATE_IDLE;
                setSpinner(0);
            }
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        setSpinner(mHeaderHeight);
        setText(mHeaderView, ClassicsHeader.REFRESH_HEADER_REFRESHING);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        setSpinner(-mFooterHeight);
        setText(mFooterView, ClassicsFooter.REFRESH_FOOTER_LOADING);
        mLoadMoreListener.onLoadMore(this);
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null;
    }

    /**
     * Content, header and footer jump to the new offset in one step with no animation, unlike
     * SmartRefreshLayout, which animates the rebound.
     */
    private void setSpinner(int spinner) {
        mSpinner = spinner;
        mContent.setTranslationY(spinner);
        mHeaderView.setTranslationY(spinner);
        mFooterView.setTranslationY(spinner);
    }

    /**
     * Only TextView headers and footers learn of a state change here; SmartRefreshLayout instead
     * calls the RefreshHeader and RefreshFooter callbacks of any header or footer, so a custom
     * view from a creator shows no state.
     */
    private void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private void applyPrimaryColors() {
        if (mPrimaryColorIds == null || mFooterView == null) {
            return;
        }
        for (View view : new View[]{mHeaderView, mFooterView}) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), mPrimaryColorIds[0]));
            if (mPrimaryColorIds.length > 1 && view instanceof TextView) {
                ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), mPrimaryColorIds[1]));
            }
        }
    }

    @Override
    public void setPrimaryColorsId(@ColorRes int... primaryColorId) {
        mPrimaryColorIds = primaryColorId;
        applyPrimaryColors();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Ends a running refresh and hides the header; does nothing otherwise.
     */
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            setText(mHeaderView, ClassicsHeader.REFRESH_HEADER_FINISH);
            // The header leaves sight in the same step, so the finish text is never seen;
            // SmartRefreshLayout instead shows it briefly and then animates the header back.
            setSpinner(0);
        }
    }

    /**
     * Ends a running load-more and hides the footer; does nothing otherwise.
     */
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            setText(mFooterView, ClassicsFooter.REFRESH_FOOTER_FINISH);
            // As in finishRefresh, the footer hides at once and its finish text is not seen,
            // unlike SmartRefreshLayout's animated close.
            setSpinner(0);
        }
    }
}
