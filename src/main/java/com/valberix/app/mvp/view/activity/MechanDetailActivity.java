/*
 * Shows one record's detail. initData reads an integer "id" from the launching intent and asks
 * MechanDetailPresenter for that record with the stored user token. The presenter answers through
 * detail, which fills the name, post, position, phone, email and fax views and loads the avatar
 * with Glide; errors arrive through failure as a toast. The back control leaves the screen, and
 * the add control calls showPop. The gotoFeedBack and gotoMainArc overrides each open another
 * screen and finish this one.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.entity.MechanEntity;
import com.valberix.app.entity.OrginEntity;
import com.valberix.app.mvp.contract.MechanContract;
import com.valberix.app.mvp.presenter.MechanDetailPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;

import java.util.List;

public class MechanDetailActivity extends BaseMvpActivity<MechanDetailPresenter> implements MechanContract.View {

    @BindView(R.id.back)
    RelativeLayout ivbBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head)
    ImageView ivHead;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.postname)
    TextView tvPostName;
    @BindView(R.id.position)
    TextView tvPosition;
    @BindView(R.id.phonenumber)
    TextView tvphonenumber;
    @BindView(R.id.email)
    TextView tvEmail;
    @BindView(R.id.chuanzhen)
    TextView tvCz;
    @BindView(R.id.add)
    RelativeLayout ivAdd;

    /**
     * Record id taken from the intent in initData; it stays 0 when the extra is missing, and that
     * 0 is then sent to the presenter as "0".
     */
    private int id;

    @Override
    public int getLayoutResId() {
        // Window features must be requested before the content view is set, so they are applied in
        // the hook that supplies the layout rather than in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_mechan_detail;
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
        ImmersionBar.with(this).fitsSystemWindows(true).fullScreen(true);

        tvTitle.setText("办公室");
    }

    @Override
    public void initData() {
        super.initData();

        id=getIntent().getIntExtra("id",0);

        // The id goes out as a decimal string with the current token; the reply comes back through
        // detail or failure.
        mPresenter.detail(UserSP.get().getToken(), String.valueOf(id));
    }

    @Override
    public void initListener() {
        super.initListener();
        ivbBack.setOnClickListener(view -> onBackPressed());
        ivAdd.setOnClickListener(v -> {
            showPop(ivAdd);
        });
    }

    @Override
    public MechanDetailPresenter createPresenter() {
        return new MechanDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty because this screen only issues a detail request.
     */
    @Override
    public void list(List<MechanEntity> data) {
    }

    @Override
    public void detail(OrginEntity data) {

        // Glide is skipped for a null or empty avatar, so the head view keeps whatever image the
        // layout gives it.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            // The avatar path is appended straight to a fixed host prefix with no separator added.
            Glide.with(this)
                    .load("http://media.example/oss" + data.getAvatar())
                    .into(ivHead);
        }


        tvName.setText(data.getUsername());
        tvPostName.setText(data.getPostName());

        tvphonenumber.setText(data.getPhonenumber());

        tvEmail.setText(data.getEmail());

        tvCz.setText(data.getFax());

        tvPosition.setText(data.getPosition());

    }

    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
        startActivity(FeedBackActivity.class);
        // finish removes this screen, so back navigation does not return to it.
        finish();
    }

    @Override
    public void gotoMainArc() {
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();
    }


    @Override
    public boolean isSetImmersionBar() {
        // Returns false; the status and navigation bars are set up in initView instead.
        return false;
    }
}
