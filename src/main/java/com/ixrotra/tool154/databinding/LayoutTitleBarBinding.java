/*
 * Abstract title bar binding that keeps the back and right image views, a Toolbar and the title
 * text view, and leaves title, right text and listener to a subclass's setters; bind always
 * returns a LayoutTitleBarBindingImpl.
 */
package com.ixrotra.tool154.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.MediumBoldTextView;

/**
 * Binding of layout_title_bar: the title and the listener of its back button.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    public final ImageView ivTitleBack;
    public final ImageView ivTitleRight;
    public final Toolbar toolbar;
    public final MediumBoldTextView tvTitle;
    /**
     * Protected so the subclass can store what its setters receive; each starts null.
     */
    protected String mTitleStr;
    protected View.OnClickListener mOnClickListener;
    protected String mTitleRight;

    protected LayoutTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView ivTitleBack, ImageView ivTitleRight, Toolbar toolbar, MediumBoldTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.ivTitleRight = ivTitleRight;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public static LayoutTitleBarBinding bind(View root) {
        // Passes a null binding component; the root is the included layout's view, as the screen
        // bindings find it by R.id.include.
        return new LayoutTitleBarBindingImpl(null, root);
    }

    public abstract void setTitleStr(String titleStr);

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setTitleRight(String titleRight);
}
