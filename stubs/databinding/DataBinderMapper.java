/* Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding's runtime is not
 * served): the base of the app's generated mapper. */
package databinding;

import android.view.View;

import java.util.List;

import binding.BindingInflater;

/**
 * Finds the binding class of an inflated layout.
 */
public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();

    public abstract BindingInflater getDataBinder(View view, int layoutId);

    public abstract BindingInflater getDataBinderForViews(View[] views, int layoutId);
}
