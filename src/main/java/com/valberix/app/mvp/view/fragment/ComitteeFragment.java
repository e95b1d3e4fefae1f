/*
 * Shows a committee roster sorted by the pinyin of each member's name, with letter headers, a
 * letter side bar that jumps to a section, and a picker that switches between two member lists.
 * fetchData asks the presenter for the first list. list or list1 then rebuilds mDateList through
 * filledData, sorts it and refreshes the adapter. mDateList is the single list object given to
 * both the adapter and the title decoration, so it is refilled in place. The picker sets the
 * heading text and requests list or list1 to match.
 */
package com.valberix.app.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valberix.app.R;
import com.valberix.app.adapter.SortAdapter;
import com.valberix.app.entity.SysUser;
import com.valberix.app.mvp.contract.CommitteeContract;
import com.valberix.app.mvp.presenter.CommitteePresenter;
import com.valberix.app.util.PinyinComparator;
import com.valberix.app.util.PinyinUtils;
import com.valberix.app.util.TitleItemDecoration;
import com.valberix.app.widget.ChoiceSheetListDialog;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.UserSP;
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComitteeFragment extends BaseMvpFragment<CommitteePresenter> implements CommitteeContract.View {

    /**
     * Set only by the one-argument constructor.
     */
    private int id;

    RecyclerView mRecyclerView;

    WaveSideBar mSideBar;

    CardView choice;

    TextView textView;


    /**
     * Holds the rows after filledData and sorting. It is cleared and refilled but never
     * reassigned, because the adapter and the decoration were built with this object.
     */
    private List<SysUser> mDateList = new ArrayList<>();

    private TitleItemDecoration mDecoration;

    private PinyinComparator mComparator;

    private SortAdapter mAdapter;
    private LinearLayoutManager manager;

    public ComitteeFragment(int id) {
        this.id = id;
    }

    public static ComitteeFragment newInstance(int id) {
        ComitteeFragment fragment = new ComitteeFragment(id);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ComitteeFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        textView.setText("示例协会第五届委员会常委");
        initViews();
    }


    @Override
    public void initData() {
    }

    private void initViews() {
        mComparator = new PinyinComparator();

        // The touched letter maps to the adapter's position for that section. A result of -1 means
        // no row has that letter, and the list stays where it is; offset 0 puts the found row at
        // the top.
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // Replaces the layout manager set in initView; the side bar scrolls through this manager,
        // so it must be the one attached to the list.
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(getActivity(), mDateList);
        mRecyclerView.setAdapter(mAdapter);

        mDecoration = new TitleItemDecoration(getActivity(), mDateList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected CommitteePresenter createPresenter() {
        return new CommitteePresenter();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Tapping the card opens the picker that switches between the two lists.
        choice.setOnClickListener(v->showCheck());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_comittee;
    }

    private void getData() {
        // Requests the first list, which matches the heading that initView sets.
        mPresenter.list( UserSP.get().getToken());
    }

    @Override
    public void failure(String errorMsg) {
        dismissLoading();
        toast(errorMsg);
    }

    /**
     * Builds copies that carry sort letters, then sorts them with mComparator before notifying, so
     * the adapter redraws in sorted order.
     */
    @Override
    public void list(List<SysUser> list) {
        mDateList.clear();
        mDateList.addAll(filledData(list));

        // 根据a-z进行排序源数据
        Collections.sort(mDateList, mComparator);
        mDecoration=new TitleItemDecoration(getActivity(),mDateList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void list1(List<SysUser> list) {
        mDateList.clear();
        mDateList.addAll(filledData(list));

        // 根据a-z进行排序源数据
        Collections.sort(mDateList, mComparator);
        mDecoration=new TitleItemDecoration(getActivity(),mDateList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void complete() {

    }

    @Override
    public void fetchData() {
        getData();
    }


    /**
     * Builds new SysUser rows that carry the avatar, post name, id and name, plus a letters value
     * used for grouping. Example: a name whose pinyin starts with "li" gets "L", and one whose
     * pinyin starts with a digit gets "#". list must be non-null, and each name's pinyin must be
     * non-empty, because substring(0, 1) needs at least one character.
     */
    private List<SysUser> filledData(List<SysUser> list) {
        List<SysUser> mSortList = new ArrayList<SysUser>();

        for (int i = 0; i < list.size(); i++) {
            SysUser sortModel = new SysUser();
            sortModel.setAvatar(list.get(i).getAvatar());
            sortModel.setPostName(list.get(i).getPostName());
            sortModel.setUserId(list.get(i).getUserId());
            sortModel.setUserName(list.get(i).getUserName());
            String pinyin = PinyinUtils.getPingYin(list.get(i).getUserName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Offers the two committee titles. Position 0 loads list and any other position loads list1;
     * either choice also updates the heading and closes the dialog.
     */
    private void  showCheck(){
        String[] data = {"【示例协会第五届委员会常委】","【示例协会第五届委员会委员】"};

        ChoiceSheetListDialog dialog = new ChoiceSheetListDialog(getActivity());
        dialog.setItem(data[0],data[1]);
        dialog.setItemClickListener((viewHolder, item, position) -> {

                switch (position){
                    case 0:
                        textView.setText("示例协会第五届委员会常委");
                        mPresenter.list( UserSP.get().getToken());
                        break;
                    default:
                        textView.setText("示例协会第五届委员会委员");
                        mPresenter.list1( UserSP.get().getToken());
                        break;


                }

            dialog.dismiss();
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }





}
