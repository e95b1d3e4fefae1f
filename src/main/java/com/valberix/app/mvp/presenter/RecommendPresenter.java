/*
 * Feeds RecommendFragment with four lists: ads, news types under a parent, notices, and a page of
 * news for a category. Each request runs on its own. Its RecommendModel call is composed with
 * RxUtil.translate bound to the fragment, and an RxObserver routes the result to the matching view
 * method. All of them share one error path: the fragment's failure(), which receives text only.
 * The fragment therefore cannot tell from that call which request failed. No request here waits on
 * another, so they may be issued in any order.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.AdEntity;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.entity.NoticeEntity;
import com.valberix.app.mvp.contract.RecommendContract;
import com.valberix.app.mvp.model.RecommendModel;
import com.valberix.app.mvp.view.fragment.RecommendFragment;
import com.valberix.app.net.RxObserver;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.rx.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

public class RecommendPresenter extends BasePresenter<RecommendFragment, RecommendModel>
                                implements RecommendContract.Presenter {
    @Override
    public void adList(String token) {
        // Only the token is needed for the ad list.
        getModel().adList(token)
                .compose(RxUtil.<List<AdEntity>>translate(getView()))
                .subscribe(new RxObserver<List<AdEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The error code is dropped. This failure() is shared by every request in
                        // this presenter.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<AdEntity> data) {
                        // The ad list is passed through with no null or empty check.
                        getView().adList(data);
                    }
                });
    }

    @Override
    public void lableList(String token, RequestBody body) {

    }

    @Override
    public void typeList(String token, Long parentId) {
        // parentId is a boxed Long and is passed unchanged, so a null reaches the model as is.
        getModel().typeList(token, parentId)
                .compose(RxUtil.<List<NewsTypeEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsTypeEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsTypeEntity> data) {
                        // Types go to typeList(), separate from the news items that newsList()
                        // delivers.
                        getView().typeList(data);
                    }
                });
    }

    @Override
    public void msgList(String token, RequestBody body) {

    }

    @Override
    public void noticeList(String token) {
        // Notices need only the token, like the ad list.
        getModel().noticeList(token)
                .compose(RxUtil.<List<NoticeEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NoticeEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NoticeEntity> data) {
                        // The notice list is forwarded unchecked.
                        getView().noticeList(data);
                    }
                });
    }

    /**
     * Argument order matches the other list presenters: catId comes second here, before pageNum
     * and pageSize.
     */
    @Override
    public void newsList(String token, String catId, String pageNum, String pageSize) {
        // The model receives the arguments in the same order. Swapping catId and pageNum here
        // would still compile, because both are strings, but it would request the wrong category
        // or page.
        getModel().newsList(token, catId, pageNum, pageSize)
                .compose(RxUtil.<List<NewsEntity>>translate(getView()))
                .subscribe(new RxObserver<List<NewsEntity>>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<NewsEntity> data) {
                        // News items arrive through newsList(), not list(), so the fragment can
                        // keep them apart from the type list.
                        getView().newsList(data);
                    }
                });
    }

    @Override
    protected RecommendModel crateModel() {
        return new RecommendModel();
    }
}
