/*
 * Registration by phone, SMS code and password. onSendCode and onRegister are wired by the binding
 * class; they validate the form and send JSON bodies to RegisterPresenter, which replies through
 * sendCodeSuccess, registerSuccess or failure. A successful registration stores the token and user
 * id in UserSP and leaves the screen. The other listeners switch to login, go back, or open
 * WebviewActivity with a fixed id.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.ARegisterContract;
import com.valberix.app.mvp.presenter.RegisterPresenter;
import com.valberix.app.util.RequestUtils;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.TextUtil;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.ClearEditText;
import com.valberix.go.common.widget.CountDownTextView;
import com.valberix.go.common.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @Description:    用户注册逻辑
 */
public class ARegisterActivity extends BaseMvpActivity<RegisterPresenter> implements ARegisterContract.View {
    Toolbar          toolbar;
    ClearEditText    cetPhone;
    ClearEditText    cetCode;
    ClearEditText    cetPwd;
    ClearEditText    cetrePwd;
    CheckBox         cbAgree;
    CountDownTextView  cdtvGetCode;
    TextView         tvUserProtocol;
    TextView         btnLogin;


    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request must come before the content view is installed, and the full-screen
        // flag is set alongside it at the same point.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_register;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this).navigationBarEnable(false).init();
        ImmersionBar.with(this).fitsSystemWindows(true).fullScreen(true);
        toolbar.setTitle("注册");

    }

    public void onSendCode() {
        String userName = cetPhone.getText().toString().trim();
        if (!TextUtil.isMobileNO(userName)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        hideInputMethod();
        // The countdown starts before the request is sent, so the button is throttled whether or
        // not a code actually arrives.
        cdtvGetCode.start();
        Map<String, Object> params = new HashMap<>();
        params.put("codeType", 1);
        params.put("phone", userName);

        try {
            mPresenter.sendCode(RequestUtils.getRequestBody(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCodeSuccess() {
        dismissLoading();
        toast("验证码发送成功");
    }

    @Override
    public void registerSuccess(UserEntity user) {
        dismissLoading();
        UserSP.get().setToken(user.getToken());
        UserSP.get().setUserId(String.valueOf(user.getUserId()));
        // Leaves through onBackPressed, then calls finish so the screen closes either way, with
        // the new token already stored in UserSP.
        onBackPressed();
        finish();
    }

    public void onRegister() {

        // These values are not trimmed, unlike on the login form, so leading or trailing spaces
        // stay in the phone, code and passwords.
        String phone = cetPhone.getText().toString();
        String code = cetCode.getText().toString();
        String pwd = cetPwd.getText().toString();
        String repwd = cetrePwd.getText().toString();

        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // toast at a time. The order is agreement, phone, code, password, confirmation, then
        // equality.
        if (!cbAgree.isChecked()) {
            toast("请同意服务和隐私条例");
            return;
        }
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.please_ok_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(repwd)) {
            toast("请确认密码");
            return;
        }
        if (!repwd.equals(pwd)) {
            toast("两次输入的密码不一致");
            return;
        }

        // Loading appears only after every check has passed; registerSuccess or failure dismisses
        // it.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("password", pwd);
        params.put("phone", phone);
        params.put("code", code);

        try {
            mPresenter.register(RequestUtils.getRequestBody(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Calling finish after starting login keeps the register and login screens from stacking
        // up as the user switches between them.
        btnLogin.setOnClickListener(v -> {
            startActivity(ALoginActivity.class);
            finish();
        });
        toolbar.setOnLeftClickListener(v -> {
            onBackPressed();
        });
        tvUserProtocol.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The link passes the fixed string id "109" to WebviewActivity in a Bundle.
            bundle.putString("id", "109");
            startActivity(WebviewActivity.class, bundle);
        });

    }
}
