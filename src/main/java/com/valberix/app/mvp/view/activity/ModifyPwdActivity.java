/*
 * Resets a password through phone verification. onSendCode validates the phone, starts the
 * countdown and asks ModifyPwdPresenter to send a code. onRegister checks the form, shows loading
 * and sends phone, code and new password as a JSON request body with the stored token. The
 * presenter reports back through sendCode, modifyPwd or failure. On success, modifyPwd clears the
 * stored session, closes all open activities and opens ALoginActivity.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.app.App;
import com.valberix.app.mvp.contract.ModifyPwdContract;
import com.valberix.app.mvp.presenter.ModifyPwdPresenter;
import com.valberix.app.util.RequestUtils;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.AppManager;
import com.valberix.go.common.utils.TextUtil;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.ClearEditText;
import com.valberix.go.common.widget.CountDownTextView;
import com.valberix.go.common.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {


    @BindView(R.id.cet_input_phone)
    ClearEditText cetPhone;
    @BindView(R.id.cet_input_code)
    ClearEditText cetCode;
    @BindView(R.id.cet_input_pwd)
    ClearEditText cetPwd;
    @BindView(R.id.cet_input_repwd)
    ClearEditText cetrePwd;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modifypwd;
    }

    @Override
    public void failure(String errorStr) {
        dismissLoading();
        toast(errorStr);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .init();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("修改密码");


    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(view -> onBackPressed());
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: phone format,
     * then code, password and confirmation non-empty, then equality. For example, "abc" and "abd"
     * pass the emptiness checks and fail only at the match.
     */
    @OnClick(R.id.btn_register)
    public void onRegister() {
        String phone = cetPhone.getText().toString();
        String code = cetCode.getText().toString();
        String pwd = cetPwd.getText().toString();
        String rePwd = cetrePwd.getText().toString();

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
        if (TextUtils.isEmpty(rePwd)) {
            toast("请确认密码");
            return;
        }
        if (!rePwd.equals(pwd)) {
            toast("两次输入的密码不一致");
            return;
        }

        // Loading is shown only after every check passes, and it is dismissed in modifyPwd or
        // failure.
        showLoading();

        Map<String, Object> map = new HashMap<>();

        // RequestUtils turns the map into a JSON request body and can throw JSONException; that
        // exception is caught and printed, and modifyPwd is then never called.
        map.put("password", pwd);
        map.put("phone", phone);
        map.put("code", code);

        try {
            mPresenter.modifyPwd(UserSP.get().getToken(), RequestUtils.getRequestBody(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.cdtv_get_code)
    public void onSendCode() {
        // Whitespace around the number is trimmed before validation here.
        String phone = cetPhone.getText().toString().trim();

        if (TextUtil.isMobileNO(phone)) {
            hideInputMethod();
            // The countdown starts before the request is sent, whatever the request's outcome.
            cdtvGetCode.start();

            Map<String, Object> map = new HashMap<>();
            // codeType is sent as the integer 2 together with the phone; the sendCode call takes
            // no token.
            map.put("codeType", 2);
            map.put("phone", phone);
            try {
                mPresenter.sendCode(RequestUtils.getRequestBody(map));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            toast(getResources().getString(R.string.please_ok_phone));
        }
    }


    @Override
    public void modifyPwd(String data) {

        dismissLoading();
        toast(data);
        // Token and user id are emptied before readUserConfig runs, and finishAll runs before the
        // login screen is started.
        UserSP.get().setToken("");
        UserSP.get().setUserId("");
        AppManager.get().finishAll();
        App.getInstance().getUserConfig().readUserConfig();
        startActivity(ALoginActivity.class);
        finish();
    }

    @Override
    public void sendCode(String data) {
        dismissLoading();

        toast(data);
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter();
    }


}
