/*
 * Collects a feedback message with the sender's name, phone and email, checks that none of them is
 * empty, and sends them with the stored user id to the presenter as a request body built from a
 * map. showLoading before the call is paired with dismissLoading in either the feedBack success
 * callback or failure. Each of those callbacks toasts the message it receives.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.mvp.contract.FeedBackContract;
import com.valberix.app.mvp.presenter.FeedBackPresenter;
import com.valberix.app.util.RequestUtils;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @Description:
 * 留言反馈
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.submit)
    Button btn_Submit;
    @BindView(R.id.content)
    EditText edContent;
    @BindView(R.id.name)
    EditText edName;
    @BindView(R.id.email)
    EditText edEmail;
    @BindView(R.id.phone)
    EditText edPhone;
    @BindView(R.id.back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.add)
    RelativeLayout ivAdd;

    @Override
    public void failure(String s) {
        dismissLoading();
        toast(s);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .init();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);

        tvTitle.setText("意见反馈");
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();

        // Fields are checked in the order content, name, phone, email, and the first empty one
        // stops the submit with its own toast. TextUtils.isEmpty treats only a zero-length string
        // as empty, so text made of spaces passes.
        btn_Submit.setOnClickListener(v -> {
            String content = edContent.getText().toString();
            String name = edName.getText().toString();
            String phone = edPhone.getText().toString();
            String email = edEmail.getText().toString();
            if (TextUtils.isEmpty(content)) {
                toast("请输入内容");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                toast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(email)) {
                toast("请输入邮箱");
                return;
            }
            // Keys are the request field names; createUserId and the token are both read from
            // UserSP at the moment of submitting.
            Map<String, Object> map = new HashMap<>();

            map.put("phone", phone);
            map.put("content", content);
            map.put("name", name);
            map.put("email", email);
            map.put("createUserId", UserSP.get().getUserId());
            // If RequestUtils.getRequestBody throws JSONException, the stack trace is printed and
            // the presenter is not called.
            try {
                showLoading();
                mPresenter.feedBack(UserSP.get().getToken(), RequestUtils.getRequestBody(map));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        ivBack.setOnClickListener(view -> onBackPressed());
        ivAdd.setOnClickListener(view -> showPop(ivAdd));

    }

    /**
     * Success callback: the form keeps its text and the screen stays open after the message is
     * shown.
     */
    @Override
    public void feedBack(String s) {
        dismissLoading();
        toast(s);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Opens a new FeedBackActivity and finishes this one, which replaces the current form with an
     * empty one.
     */
    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();

        startActivity(FeedBackActivity.class);
        finish();
    }

    /**
     * Runs the base handling, then opens MMainActivity and finishes this screen.
     */
    @Override
    public void gotoMainArc() {
        super.gotoMainArc();

        startActivity(MMainActivity.class);
        finish();
    }

}
