/*
 * Lists the majors of one department and lets the user switch departments with a radio group of
 * nine buttons. The first department comes from the "num" extra, read as a child index into the
 * group. Each selection queries the database on an IO thread, then refills the shared list on the
 * main thread and hands it to the adapter. Tapping a row opens FindShowActivity for that
 * MajorEntity. bindEvent uses itemAdapter, so it must run after initView has created it.
 */
package com.ixrotra.tool154.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aiguok.lmjnr.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.ItemAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.ActivityFindMoreBinding;
import com.ixrotra.tool154.entitys.MajorEntity;
import com.ixrotra.tool154.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FindMoreActivity extends WrapperBaseActivity<ActivityFindMoreBinding, BasePresenter> {
    private ItemAdapter itemAdapter;
    private List<MajorEntity> list = new ArrayList<>();
    /**
     * Order matters: entry i belongs to radioButton(i+1) in getDepartmentNameById and to child i
     * of the radio group in initView.
     */
    private static final String[] DEPARTMENT_NAMES = {
            "人文教育部", "艺术学院", "马克思主义学院", "政法教学部",
            "经济管理教学部", "理工教学部", "教育教学部", "外语教学部", "农林医学教学部"
    };
    private int selectedIndex;

    /**
     * Any id other than the nine buttons yields null, and the checked-change listener then loads
     * nothing.
     */
    private String getDepartmentNameById(int id) {
        switch (id) {
            case R.id.radioButton1: return DEPARTMENT_NAMES[0];
            case R.id.radioButton2: return DEPARTMENT_NAMES[1];
            case R.id.radioButton3: return DEPARTMENT_NAMES[2];
            case R.id.radioButton4: return DEPARTMENT_NAMES[3];
            case R.id.radioButton5: return DEPARTMENT_NAMES[4];
            case R.id.radioButton6: return DEPARTMENT_NAMES[5];
            case R.id.radioButton7: return DEPARTMENT_NAMES[6];
            case R.id.radioButton8: return DEPARTMENT_NAMES[7];
            case R.id.radioButton9: return DEPARTMENT_NAMES[8];
            default: return null;
        }
    }
    /**
     * num is a zero-based department index that must be 0 to 8. initView uses it both as a
     * radio-group child index and as a DEPARTMENT_NAMES index, so a value outside that range fails
     * there.
     */
    public static void startActivity(Context context, int num) {
        Intent intent = new Intent(context, FindMoreActivity.class);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }
    @Override
    public void bindEvent() {
        // One callback receives the title-bar clicks, and only the back icon's id has an effect.
        binding.setOnClickListener(this::onClickCallback);
        itemAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // object is the row's MajorEntity, which the detail screen receives as a
                // serializable extra.
                FindShowActivity.startActivity(mContext, (MajorEntity) object);
            }
        });
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("专业介绍");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        binding.recyclerView.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext,10)));
        itemAdapter = new ItemAdapter(mContext,list,R.layout.item_major);
        binding.recyclerView.setAdapter(itemAdapter);
        // The checked id is mapped to a department name before querying, so picking the fifth
        // button loads DEPARTMENT_NAMES[4].
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String departmentName = getDepartmentNameById(checkedId);
            if (departmentName != null) {
                showList(departmentName);
            }
        });
        // -1 marks a missing extra and falls through to the first department.
        selectedIndex = getIntent().getIntExtra("num", -1);
        String departmentName;
        if (selectedIndex != -1) {
            // This assumes the radio buttons are the group's direct children in DEPARTMENT_NAMES
            // order. For example, num 2 checks the third child and loads DEPARTMENT_NAMES[2].
            binding.radioGroup.check(binding.radioGroup.getChildAt(selectedIndex).getId());
            departmentName = DEPARTMENT_NAMES[selectedIndex];
        } else {
            binding.radioGroup.check(R.id.radioButton1);
            departmentName = DEPARTMENT_NAMES[0];
        }
        showList(departmentName);
    }

    @Override
    public void networkstateChange(boolean isNet) {
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_find_more);
    }
    public void showList(String department) {
        Observable.<List<MajorEntity>>create(emitter -> {
                    // Runs on the IO scheduler, with the department name used as the type key of
                    // the query.
                    List<MajorEntity> data = DatabaseManager.getInstance(mContext).getMajorDao().getMajorsByType(department);
                    emitter.onNext(data);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MajorEntity>>() {
                    @Override
                    public void accept(List<MajorEntity> majors) throws Exception {
                        // A null result keeps the previous department's rows on screen; an empty
                        // one clears them.
                        if (majors == null){
                            return;
                        }else {
                            // list is the same instance given to the adapter's constructor, so it
                            // is refilled in place rather than replaced.
                            list.clear();
                            list.addAll(majors);
                            itemAdapter.addAllAndClear(list);
                        }
                    }
                }, Throwable::printStackTrace);
    }
}
