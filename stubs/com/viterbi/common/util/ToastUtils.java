// Stand-in for the maker's base library (com.viterbi.common), written from its callers: a short toast.
package com.viterbi.common.util;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(VTBApplication.getVtbApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
