/*
 * Gives fragments the same hooks and helpers as BaseActivity, plus one-shot lazy loading.
 * isViewCreated and isDataFetched gate fetchData so that it runs only once the view exists and the
 * fragment is visible, whichever of onViewCreated or setUserVisibleHint comes last. The loading
 * dialog lives in the child fragment manager. onDestroyView resets both flags, so a rebuilt view
 * fetches again.
 */
package com.valberix.go.common.mvp.view.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valberix.go.common.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onCreateView inflates the layout, binds the views and calls initView,
 * initData and initListener; fetchData runs once the fragment is first visible.
 */
public abstract class BaseFragment extends Fragment {

    private static final String TAG_LOADING = "loading_dialog";

    private Unbinder mUnbinder;

    private LoadingDialog mLoadingDialog;

    /**
     * True from the commit of the add transaction until it has run.
     */
    private boolean mLoadingPending;

    /**
     * Set in onViewCreated and cleared in onDestroyView. setUserVisibleHint can arrive before the
     * view exists, and this flag holds the fetch back until then.
     */
    private boolean isViewCreated;

    /**
     * Limits fetchData to one call per view. For example, a pager page that is shown, swiped away
     * and shown again gets the hints true, false, true but fetches only once.
     */
    private boolean isDataFetched;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Bound before the hooks so that initView, initData and initListener see the bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Tab fragments keep the default visible hint and load here; pager pages that are not the
        // current page wait for setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            lazyFetchData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A true hint before the view exists is skipped here; onViewCreated picks it up because
        // getUserVisibleHint then returns true.
        if (isVisibleToUser && isViewCreated) {
            lazyFetchData();
        }
    }

    private void lazyFetchData() {
        if (!isDataFetched) {
            // The flag is set before fetchData, so a visibility change during the call cannot
            // start a second fetch.
            isDataFetched = true;
            fetchData();
        }
    }

    public abstract int getLayoutResId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * 首次可见时加载数据，只执行一次
     */
    public abstract void fetchData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
        }
        if (mLoadingDialog.isAdded() || mLoadingPending) {
            return;
        }
        mLoadingPending = true;
        // The child fragment manager ties the dialog to this fragment rather than to its activity.
        getChildFragmentManager().beginTransaction()
                .add(mLoadingDialog, TAG_LOADING)
                .runOnCommit(() -> mLoadingPending = false)
                .commitAllowingStateLoss();
    }

    public void dismissLoading() {
        if (mLoadingDialog == null) {
            return;
        }
        if (mLoadingDialog.isAdded()) {
            mLoadingDialog.dismissAllowingStateLoss();
        } else if (mLoadingPending) {
            // The add has not run yet; a remove queued behind it takes the dialog out again.
            getChildFragmentManager().beginTransaction().remove(mLoadingDialog).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view loads its data again once it is visible.
        isViewCreated = false;
        isDataFetched = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
