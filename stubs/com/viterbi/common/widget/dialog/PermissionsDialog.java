// Stand-in for the maker's base library (com.viterbi.common), written from its callers: the first-launch dialog with
// links to the user agreement and the privacy policy, and the buttons to refuse or agree.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {
    private static final int LINK = 0xFF1E88E5;

    public interface OnPermissionsListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onRefuse();

        void onAgree();
    }

    public PermissionsDialog(Context context, OnPermissionsListener listener) {
        super(context);
        setCancelable(false);
        setTitle("用户协议与隐私政策");
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(40, 40, 40, 40);
        add(content, new TextView(context), "请阅读并同意《用户协议》和《隐私政策》后开始使用。", null);
        add(content, new TextView(context), "《用户协议》", v -> listener.onAgreementClick()).setTextColor(LINK);
        add(content, new TextView(context), "《隐私政策》", v -> listener.onPrivacyClick()).setTextColor(LINK);
        add(content, new Button(context), "不同意", v -> {
            dismiss();
            listener.onRefuse();
        });
        add(content, new Button(context), "同意", v -> {
            dismiss();
            listener.onAgree();
        });
        setContentView(content);
    }

    private static TextView add(LinearLayout content, TextView view, String text, View.OnClickListener listener) {
        view.setText(text);
        view.setPadding(0, 16, 0, 16);
        view.setOnClickListener(listener);
        content.addView(view);
        return view;
    }
}
