/*
 * Abstract base for a layout reached only through its RelativeLayout root. It passes 0 to the base
 * and leaves pending-state handling to the subclass.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingComponent;
import binding.BindingInflater;

public abstract class RootLayoutBindingBase extends BindingInflater {
    public final RelativeLayout rootLayout;

    public RootLayoutBindingBase(BindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
