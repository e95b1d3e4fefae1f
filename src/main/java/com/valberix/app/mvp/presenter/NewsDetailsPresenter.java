/*
 * Backs the news detail screen. detail() loads one article by id, and collection() sends a collect
 * request. Each goes through ArticleDetailModel and RxUtil.translate bound to NewsDetailActivity.
 * Errors from either request go to the same failure() method as text only.
 */
package com.valberix.app.mvp.presenter;

import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.ArticleDetailContract;
import com.valberix.app.mvp.model.ArticleDetailModel;
import com.valberix.app.mvp.view.activity.NewsDetailActivity;
import com.valberix.app.net.RxObserver;
import com.valberix.app.net.RxObserver1;
import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.net.HttpResult;
import com.valberix.go.common.net.rx.RxUtil;

import okhttp3.RequestBody;

public class NewsDetailsPresenter extends BasePresenter<NewsDetailActivity, ArticleDetailModel>
                                    implements ArticleDetailContract.Presenter{

    @Override
    public void detail(String token, String id) {
        // The id is passed to the model as a string with no checks.
        getModel().detail(token, id)
                .compose(RxUtil.<NewsEntity>translate(getView()))
                .subscribe(new RxObserver<NewsEntity>(getView()) {
                    @Override
                    protected void error(int code, String error) {
                        // The integer code is ignored.
                        getView().failure(error);
                    }

                    @Override
                    protected void success(NewsEntity data) {
                        // A null article is dropped: neither detail() nor failure() is called, so
                        // the view receives nothing for this request.
                        if (data != null) {
                            getView().detail(data);
                        }
                    }
                });
    }

    @Override
    public void comment(String token, String newsId, String content) {

    }

    @Override
    public void thumbsUp(String token, String newsId, int thumbsUp) {

    }

    @Override
    public void collection(String token, RequestBody body) {
        // The caller builds the body with the collect parameters, and the token is sent with it.
        getModel().collection(token, body)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(int code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        // Only the HttpResult's message string reaches the view.
                        getView().collection(data.getMessage());
                    }
                });
    }

    @Override
    protected ArticleDetailModel crateModel() {
        return new ArticleDetailModel();
    }
}
