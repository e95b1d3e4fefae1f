/*
 * Implements LeaderContract's model, whose list accepts a userId and dept yet makes no Http call
 * and reads neither argument.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.LeaderContract;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class LeaderModel implements LeaderContract.Model {
    @Override
    public Observable<HttpResult<List<SysUser>>> list(String userId, String dept) {

        return null;
    }
}
