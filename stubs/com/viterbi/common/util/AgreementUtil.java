// Stand-in for the maker's base library (com.viterbi.common), written from its callers: whether the user agreed to
// the privacy terms, kept across launches.
package com.viterbi.common.util;

import android.content.Context;

public class AgreementUtil {
    private static final String KEY = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
