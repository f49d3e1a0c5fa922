// Stand-in for the androidx.databinding runtime (not served): base of the project's binding classes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetec.gps.map.navigation.locations.R;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    public ViewDataBinding mContainingBinding;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** An included binding rebinds with the binding that includes it; a root one once attached. */
    protected void requestRebind() {
        ViewDataBinding containing = mContainingBinding;
        if (containing != null) {
            containing.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // The library waits for the next frame through Choreographer and, if the root is detached
        // by then, for reattachment; this stub only posts the runnable on the root view.
        mRoot.post(rebindRunnable);
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        // The library hands this call on to the containing binding when there is one; this stub
        // runs the included binding's own bindings instead.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Property-change notice of a variable setter; nothing in the app registers a callback for it. */
    public void notifyChange() {
    }

    /** The text colour the view shows now. */
    protected static int e(View view) {
        return ((TextView) view).getCurrentTextColor();
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /**
     * Fills the slots: the root by its "layout/name_N" tag, other views by a "binding_N" tag or by
     * their id, and the binding of each expected include found among a tagged view's children.
     */
    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // The library first checks that the text after the last underscore is a number and
            // otherwise leaves the root unindexed; here a non-numeric suffix throws
            // NumberFormatException.
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (view.getId() > 0 && viewsWithIds != null) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] expected = includes != null && index >= 0 ? includes.layouts[index] : null;
        int nextInclude = 0;
        for (int n = 0; n < group.getChildCount(); n++) {
            View child = group.getChildAt(n);
            // The library binds an include whose layout has a merge root, spanning several
            // children, through the View[] mapper; this stub matches only a child tagged _0 and
            // walks the rest as plain views.
            int include = expected == null ? -1 : findInclude(child, expected, nextInclude);
            if (include >= 0) {
                nextInclude = include + 1;
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findInclude(View child, String[] expected, int from) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            return -1;
        }
        String name = ((String) tag).substring(7, ((String) tag).length() - 2);
        for (int n = from; n < expected.length; n++) {
            if (expected[n].equals(name)) {
                return n;
            }
        }
        return -1;
    }

    /** Which layouts are included under which tagged view, and the slots their bindings take. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
