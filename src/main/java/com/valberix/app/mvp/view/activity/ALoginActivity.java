/*
 * Phone-and-password login screen. goLogin is wired to the login button by the binding class; it
 * checks the inputs, hashes the password and hands a JSON body to ALoginPresenter. The presenter
 * answers through loginSuccess or failure. On success the token and user id are stored in UserSP
 * and the main screen replaces this one, while the register and forgot-password links only start
 * other activities.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.ALoginContract;
import com.valberix.app.mvp.presenter.ALoginPresenter;
import com.valberix.app.util.RequestUtils;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.MD5Utils;
import com.valberix.go.common.utils.TextUtil;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @Description:   通过密码登录
 */
public class ALoginActivity extends BaseMvpActivity<ALoginPresenter> implements ALoginContract.View {
    ClearEditText            cetPhone;
    ClearEditText            cetPwd;
    TextView                 btnRegister;
    TextView                 tvForget;

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        // requestWindowFeature only takes effect before the content view is installed, so it is
        // called here, where the layout id is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        return R.layout.activity_alogin;
    }

    @Override
    public void failure(String msg) {
        // Hides the loading shown by goLogin before the error toast, so a failed login leaves the
        // form usable again.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        //透明状态栏
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        btnRegister.setOnClickListener(v -> {
            startActivity(ARegisterActivity.class);
        });
        tvForget.setOnClickListener(v->{
            startActivity(ModifyPwdActivity.class);
        });

    }



    public void goLogin() {
        final String userName = cetPhone.getText().toString().trim();
        final String pwd = cetPwd.getText().toString().trim();

        // A blank or malformed number stops here with a toast and nothing is sent.
        if (TextUtils.isEmpty(userName)  || !TextUtil.isMobileNO(userName)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("phone", userName);
        // The password is sent as the digest produced by MD5Utils, never as the typed text.
        params.put("password", MD5Utils.parseStrToMd5L32(pwd));
        try {
            // Loading is shown just before the request so that failure or loginSuccess can dismiss
            // it.
            showLoading();
            mPresenter.loginByPwd(RequestUtils.getRequestBody(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public ALoginPresenter createPresenter() {
        return new ALoginPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void loginSuccess(UserEntity user) {
        toast("登录成功!");
        dismissLoading();
        // The token and user id are saved before the main screen starts, because later screens
        // read the token from UserSP, for example AWebViewActivity's authentication header.
        UserSP.get().setToken(user.getToken());
        UserSP.get().setUserId(String.valueOf(user.getUserId()));
        startActivity(MMainActivity.class);
        // finish removes the login screen, so pressing back from the main screen does not return
        // here.
        finish();
    }

}
