// Stand-in for the maker's base library (com.viterbi.common), written from its callers: an activity with the title
// bar included under the id "include".
package com.viterbi.common.base;

import androidx.databinding.ViewDataBinding;

import com.aiguok.lmjnr.R;
import com.ixrotra.tool154.databinding.LayoutTitleBarBinding;

public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB, P> {
    protected void initToolBar(String title) {
        LayoutTitleBarBinding titleBar = (LayoutTitleBarBinding) findViewById(R.id.include).getTag();
        titleBar.setTitleStr(title);
        titleBar.setOnClickListener(this::onClickCallback);
    }
}
