/*
 * Abstract base for a list screen binding: it holds two nested include bindings, a floating
 * button, a container and a RecyclerView as public final fields. The constructor passes 2 to the
 * base inflater, where the other abstract bindings here pass 0. The subclass drives the nested
 * bindings.
 */
package app.databinding.layout;

import binding.BindingInflater;
import binding.BindingComponent;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListFabBinding extends BindingInflater {
    public static final int DEFAULT_VALUE = 0;

    public final RelativeContentBinding contentLoader;

    public final DrawerContentBinding contentEmpty;

    public final FloatingActionButton fab;

    public final RelativeLayout container;

    public final RecyclerView recyclerView;

    public ListFabBinding(BindingComponent bindingComponent, View root_,
                          RelativeContentBinding contentLoader,
                          DrawerContentBinding contentEmpty,
                          FloatingActionButton fab, RelativeLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root_, 2);
        this.contentLoader = contentLoader;
        this.contentEmpty = contentEmpty;
        this.fab = fab;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
