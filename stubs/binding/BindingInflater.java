/* Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding's runtime is not
 * served): inflates a layout through the app's DataBinderMapper, maps its views and includes, and
 * runs pending bindings. */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbedex.tiktok.nowatermark.DataBinderMapperImpl;
import com.elbedex.tiktok.nowatermark.R;

import app.work.data.IncludedLayouts;
import databinding.DataBinderMapper;

/**
 * Base of the generated layout bindings: inflates a layout into its binding, collects the bound
 * views by their tags and ids, and runs pending bindings on the next frame.
 */
public abstract class BindingInflater {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    public final View root;
    public BindingInflater containingBinding;
    private boolean rebindRequested;

    protected BindingInflater(BindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public static BindingInflater inflate(LayoutInflater inflater, int layoutId) {
        View view = inflater.inflate(layoutId, null, false);
        return bind(view, layoutId);
    }

    private static BindingInflater bind(View view, int layoutId) {
        BindingInflater binding = MAPPER.getDataBinder(view, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : MAPPER.collectDependencies()) {
                binding = dependency.getDataBinder(view, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return binding;
    }

    /**
     * Slot 0 is the tagged root, "binding_N" tags fill slot N, views listed in viewsWithIds fill
     * their slots, and includes under a slot are bound and stored as bindings.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) instanceof BindingInflater) {
            return;
        }
        Object tag = view.getTag();
        String tagName = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (isRoot && tagName != null && tagName.startsWith("layout")) {
            slot = tagIndex(tagName);
        } else if (tagName != null && tagName.startsWith("binding_")) {
            slot = tagIndex(tagName);
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && slot >= 0 ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : includeIndex(child, includedNames);
            if (include >= 0) {
                int index = includes.indexes[slot][include];
                if (bindings[index] == null) {
                    bindings[index] = bind(child, includes.layoutIds[slot][include]);
                }
            } else {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int tagIndex(String tag) {
        return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
    }

    /** An included layout's root carries the tag "layout/NAME_0". */
    private static int includeIndex(View child, String[] names) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            return -1;
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).length() - 2);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Included bindings rebind with their container; a root binding runs on the next frame. */
    public void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindRequested) {
                return;
            }
            rebindRequested = true;
        }
        root.post(() -> {
            synchronized (this) {
                rebindRequested = false;
            }
            executePendingBindings();
        });
    }
}
