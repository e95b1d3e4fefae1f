/*
 * Supplies sub-category types for SlIndexContract from the slzxType call, which
 * RecommendModel.typeList and ScienceModel.typeList also use.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.mvp.contract.SlIndexContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SlIndexModel implements SlIndexContract.Model {

    /**
     * catId is boxed and goes to slzxType as given, null included.
     */
    @Override
    public Observable<HttpResult<List<NewsTypeEntity>>> list(String token , Long catId) {
        // Argument order is token, then catId, and the model holds no state between calls.
        return Http.get().apiService(IUserApi.class).slzxType(token,catId);
    }
}
