// Stand-in for androidx.databinding's ViewDataBinding (the runtime is not served). Bindings rebind at once
// when asked, and mapBindings finds a layout's views by their "layout/<name>_<n>" and "binding_<n>" tags.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Runs the bindings at once, while the library schedules the rebind for the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }

    /**
     * Ignores includes and viewsWithIds, unlike the library, so views are found only by their
     * tags.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapTags(root, bindings);
        return bindings;
    }

    private static void mapTags(View view, Object[] bindings) {
        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            if (tag.startsWith("layout/") || tag.startsWith("binding_")) {
                bindings[Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1))] = view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mapTags(((ViewGroup) view).getChildAt(i), bindings);
            }
        }
    }

    public static class IncludedLayouts {
    }
}
