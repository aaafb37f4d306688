/*
 * Abstract binding that holds nine row containers from a layout, eight LinearLayouts and one
 * RelativeLayout, each in a public final field. The constructor passes the root and 0 to the base
 * inflater, then copies the views in argument order. The concrete subclass adds the flag handling.
 */
package app.databinding.layout;

import binding.BindingInflater;
import binding.BindingComponent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class LinearRowsBinding extends BindingInflater {
    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final RelativeLayout rowRelative;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final LinearLayout rowSeven;

    public final LinearLayout rowEight;

    /**
     * Eight of the nine parameters share the LinearLayout type, so only argument order decides
     * which row lands in which field; nothing is null-checked.
     */
    public LinearRowsBinding(BindingComponent bindingComponent, View root_,
                             LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
                             RelativeLayout rowRelative, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven,
                             LinearLayout rowEight) {
        super(bindingComponent, root_, 0);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowRelative = rowRelative;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
    }
}
