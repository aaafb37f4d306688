/* Stand-in for the data-binding runtime's ViewDataBinding.IncludedLayouts (androidx.databinding's
 * runtime is not served): which layouts a binding includes, and where. */
package app.work.data;

/**
 * For each slot of a binding that holds includes: the included layouts' names, the slots their
 * bindings fill and their layout ids.
 */
public final class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
        this.layouts[index] = layouts;
        this.indexes[index] = indexes;
        this.layoutIds[index] = layoutIds;
    }
}
