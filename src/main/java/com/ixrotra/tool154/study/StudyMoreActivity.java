/*
 * Lets the user switch between video categories with a radio group and shows the chosen category's
 * videos as a list. initView sets up the adapter and the radio listener, then reads the "num" and
 * "title" extras to pick the starting button and category, and calls showList. Each later radio
 * change maps the checked button id to a category name through getCategoryNameById and calls
 * showList again. showList queries the video DAO on the io scheduler and replaces the list field
 * on the main thread. bindEvent uses the adapter created in initView, so initView has to run
 * first.
 */
package com.ixrotra.tool154.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.StudyAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.ActivityStudyMoreBinding;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Category browser: each radio button reloads the list for one entry of CATEGORY_NAMES, and
 * tapping a row opens StudyActivity with the video's type as its title.
 */
public class StudyMoreActivity extends WrapperBaseActivity<ActivityStudyMoreBinding, BasePresenter> {
    private static final String[] CATEGORY_NAMES = {"全部课程","每日精选","最新课程","公务员考试","马克思主义","思想道德","语言教学","科普视频"};
    private int num;
    private String title;
    private List<VideoEntity> list=new ArrayList<>();
    private StudyAdapter studyAdapter;
    /**
     * num picks the radio group's button and also indexes CATEGORY_NAMES, so any
     * value other than -1 must lie in 0..7 or initView throws ArrayIndexOutOfBoundsException.
     */
    public static void startActivity(Context context,int num,String title) {
        Intent intent = new Intent(context, StudyMoreActivity.class);
        intent.putExtra("num",num);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // studyAdapter exists only after initView has run, so this call depends on that order.
        studyAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                VideoEntity videoEntity= (VideoEntity) item;
                // getType() must equal one of the category strings to reach the first two branches
                // of StudyActivity.showList; anything else goes to queryByType.
                StudyActivity.startActivity(mContext,videoEntity.getType());
            }
        });
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext,10)));
        studyAdapter=new StudyAdapter(mContext,list,R.layout.item_curriculum);
        binding.recyclerView.setAdapter(studyAdapter);
        // The listener is registered before the initial check below, so that check can fire it as
        // well. A null name, returned for an id outside the eight buttons, skips the reload.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String categoryName = getCategoryNameById(checkedId);
            if (categoryName != null) {
                showList(categoryName);
            }
        });
        // -1 is both the default when the extra is missing and the marker that no starting
        // category was given.
        num = getIntent().getIntExtra("num", -1);
        title = getIntent().getStringExtra("title");
        String categoryName;
        if(num!=-1){
           // The header title is set only when an index was supplied; with -1 the header keeps its
           // layout text.
           binding.include.setTitleStr(title);
           // getChildAt relies on the group's children being the buttons in CATEGORY_NAMES order:
           // num 3 checks the fourth child and loads "公务员考试".
           binding.radioGroup.check(binding.radioGroup.getChildAt(num).getId());
           categoryName = CATEGORY_NAMES[num];
         }else {
             // Without an index, the first button and "全部课程" are used, and showList turns that
             // name into queryAll().
             binding.radioGroup.check(R.id.radioButton1);
            categoryName=CATEGORY_NAMES[0];
         }
        // Loads the starting category directly, whether or not the check above already fired the
        // listener.
        showList(categoryName);
        CoreManager.getInstance().showContainerView(this,binding.container);
        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    public void networkstateChange(boolean isNetWork) {

    }



    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_study_more);
    }

    /**
     * Button ids map in order onto CATEGORY_NAMES; a new button needs both a case here and an
     * array entry.
     */
    private String getCategoryNameById(int checkedId) {
        // Any id not among the eight cases returns null, and the radio listener then does nothing.
        switch (checkedId) {
            case R.id.radioButton1:
                return CATEGORY_NAMES[0];
            case R.id.radioButton2:
                return CATEGORY_NAMES[1];
            case R.id.radioButton3:
                return CATEGORY_NAMES[2];
            case R.id.radioButton4:
                return CATEGORY_NAMES[3];
            case R.id.radioButton5:
                return CATEGORY_NAMES[4];
            case R.id.radioButton6:
                return CATEGORY_NAMES[5];
            case R.id.radioButton7:
                return CATEGORY_NAMES[6];
            case R.id.radioButton8:
                return CATEGORY_NAMES[7];
            default:
                return null;
        }
    }
    /**
     * Uses the same title-to-query choice as StudyActivity.showList. "全部课程" calls queryAll(),
     * "最新课程" or "每日精选" call queryList(10), and any other name, for example "科普视频", goes to
     * queryByType. The query runs on the io scheduler, and the adapter is updated on the main
     * thread.
     */
    public void showList(String title) {
        Observable.<List<VideoEntity>>create(emitter -> {
                    List<VideoEntity> video=null;
                    if("全部课程".equals(title)){
                        video=DatabaseManager.getInstance(mContext).getVideoDao().queryAll();
                    }else if("最新课程".equals(title)||"每日精选".equals(title)){
                        video=DatabaseManager.getInstance(mContext).getVideoDao().queryList(10);
                    }else {
                        video = DatabaseManager.getInstance(mContext).getVideoDao().queryByType(title);
                    }
                    emitter.onNext(video);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoEntity>>() {
                               @Override
                               public void accept(List<VideoEntity> list) throws Exception {
                                   // A null result leaves the previous rows shown; only a non-null
                                   // list, even an empty one, replaces them.
                                   if (list != null) {
                                       // An empty result clears the rows of the previously
                                       // selected category.
                                       StudyMoreActivity.this.list.clear();
                                       StudyMoreActivity.this.list.addAll(list);
                                       studyAdapter.addAllAndClear(StudyMoreActivity.this.list);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only printed, so a failed query leaves the previous
                        // category's rows on screen.
                        throwable.printStackTrace();
                    }
                });

    }

}
