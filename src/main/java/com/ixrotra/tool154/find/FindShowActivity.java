/*
 * Shows the details of one major passed in as the serializable "data" extra. It fills the three
 * text views and sets the title bar to the major's type, then asks CoreManager to show its content
 * in container5.
 */
package com.ixrotra.tool154.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aiguok.lmjnr.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.ixrotra.tool154.adapter.ItemAdapter;
import com.ixrotra.tool154.databinding.ActivityFindShowBinding;
import com.ixrotra.tool154.entitys.MajorEntity;

public class FindShowActivity extends WrapperBaseActivity<ActivityFindShowBinding, BasePresenter> {
    MajorEntity majorEntity;
    private ItemAdapter itemAdapter;
    /**
     * putExtra here stores the entity as Serializable, which is how initView reads it back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, MajorEntity majorEntity) {
        Intent intent = new Intent(context, FindShowActivity.class);
        intent.putExtra("data", majorEntity);
        context.startActivity(intent);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        majorEntity = (MajorEntity) getIntent().getSerializableExtra("data");
        // Without the extra, the text views keep their layout contents, but the container below is
        // still shown.
        if (majorEntity != null) {
            binding.tvCareerDevelopment.setText(majorEntity.getCareerDevelopment());
            binding.tvSpecializedCharacteristic.setText(majorEntity.getSpecializedCharacteristic());
            binding.tvTrainingObjective.setText(majorEntity.getTrainingObjective());
            binding.include.setTitleStr(majorEntity.getType());
        }
        CoreManager.getInstance().showContainerView(this,binding.container5);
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
        setDataBindingLayout(R.layout.activity_find_show);
    }
}
