/*
 * Abstract binding that holds typed references to the views of a form layout: a title, a content
 * area with an input field, an animation, a card, a group of three radio options, a scroll area
 * and a footer. The constructor takes every view already resolved and copies it into a public
 * final field, passing the root and a zero flag to the base inflater. FormBindingImpl adds the
 * dirty-flag handling.
 */
package app.databinding.layout;

import binding.BindingInflater;
import binding.BindingComponent;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FormBinding extends BindingInflater {
    public static final int DEFAULT_FLAG = 0;

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final FrameLayout frameContainer;

    public final View divider;

    public final EditText inputField;

    public final LottieAnimationView animationView;

    public final CardView cardView;

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final RadioButton optionThree;

    public final RadioGroup optionGroup;

    public final ScrollView scrollView;

    public final View footerDivider;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    /**
     * Each parameter is assigned to the field of the same name with no null check, so callers must
     * pass views in exactly this order. The three RadioButtons and the two plain Views share a
     * type, so swapping any of them still compiles but puts the wrong view in a field.
     */
    public FormBinding(BindingComponent bindingComponent, View root_,
                       RelativeLayout rootLayout, TextView titleText,
                       LinearLayout contentLayout, FrameLayout frameContainer,
                       View divider, EditText inputField, LottieAnimationView animationView, CardView cardView,
                       RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioGroup optionGroup,
                       ScrollView scrollView, View footerDivider, LinearLayout footerLayout, TextView footerText) {
        super(bindingComponent, root_, DEFAULT_FLAG);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.inputField = inputField;
        this.animationView = animationView;
        this.cardView = cardView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
        this.scrollView = scrollView;
        this.footerDivider = footerDivider;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
