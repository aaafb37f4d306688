/* Stand-in for the data-binding library's base adapters mapper (its generated class is built by the
 * data-binding compiler, which this build doesn't run): it maps no layouts. */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import binding.BindingInflater;
import databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    @Override
    public BindingInflater getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public BindingInflater getDataBinderForViews(View[] views, int layoutId) {
        return null;
    }
}
