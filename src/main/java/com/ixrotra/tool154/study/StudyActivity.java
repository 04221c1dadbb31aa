/*
 * Shows the videos of one category as a vertical list and opens the player screen for a tapped
 * row. startActivity puts the category string in the "title" extra. initView reads it, uses it as
 * the toolbar title, builds the adapter over the list field and calls showList, which queries the
 * video DAO off the main thread and refills that field. bindEvent attaches the row click handler
 * to studyAdapter, so it relies on initView having created the adapter first.
 */
package com.ixrotra.tool154.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aiguok.lmjnr.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.tool154.adapter.StudyItemAdapter;
import com.ixrotra.tool154.dao.DatabaseManager;
import com.ixrotra.tool154.databinding.ActivityStudyBinding;
import com.ixrotra.tool154.entitys.VideoEntity;
import com.ixrotra.tool154.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StudyActivity extends WrapperBaseActivity<ActivityStudyBinding, BasePresenter> {
    private static final String[] CATEGORY_NAMES = {"全部课程","每日精选","最新课程","公务员考试","马克思主义","思想道德","语言教学","科普视频"};
    private int num;
    private String title;
    private List<VideoEntity> list=new ArrayList<>();
    private StudyItemAdapter studyAdapter;
    public static void startActivity(Context context,String title) {
        Intent intent = new Intent(context, StudyActivity.class);
        // The same string is both the toolbar text and the key showList uses to choose a query.
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // studyAdapter is only assigned in initView, so this call needs initView to have run;
        // otherwise setOnItemClickLitener is called on null.
        studyAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The clicked item is cast to VideoEntity and passed whole to VideoShowActivity,
                // which reads it back from the "data" extra.
                VideoShowActivity.start(mContext, (VideoEntity) item);
            }
        });
    }

    @Override
    public void initView() {
        // A missing extra leaves title null; showList then matches no category string and passes
        // null to queryByType.
        title = getIntent().getStringExtra("title");
        initToolBar(title);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext,10)));
        // The adapter is built over the list field, the same object that showList clears, refills
        // and then hands to addAllAndClear.
        studyAdapter=new StudyItemAdapter(mContext,list,R.layout.item_study);
        binding.recycler.setAdapter(studyAdapter);
        // The list loads once, here during initView; nothing else in this class calls showList
        // again.
        showList(title);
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
        setDataBindingLayout(R.layout.activity_study);
    }
    /**
     * The title picks the query: "全部课程" uses queryAll(), "最新课程" and "每日精选" share queryList(10), and any
     * other value is passed to queryByType. The query runs on the io scheduler and results arrive on the
     * main thread, where the adapter may be touched.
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
                                   // A null or empty result leaves the rows already shown
                                   // unchanged, whereas StudyMoreActivity clears them on an empty
                                   // result.
                                   if (list != null) {
                                       if (!list.isEmpty()) {
                                           // Clearing before addAll keeps the field holding only
                                           // this query's rows: 3 old rows and 5 new ones give 5,
                                           // not 8.
                                           StudyActivity.this.list.clear();
                                           StudyActivity.this.list.addAll(list);
                                           studyAdapter.addAllAndClear(StudyActivity.this.list);
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Query errors are only printed, and the list keeps whatever it showed
                        // before.
                        throwable.printStackTrace();
                    }
                });

    }

}
