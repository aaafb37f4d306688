/*
 * Concrete form binding with no bindable variables or includes: its only state is a dirty-flag
 * word. Executing bindings clears the flag, and invalidating sets it and asks the base to schedule
 * a rebind. A static table maps 29 layout ids to slot indices 2 through 30.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import binding.BindingComponent;

import android.util.SparseIntArray;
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

public final class FormBindingImpl extends FormBinding {
    /**
     * Each id maps to a distinct slot. SparseIntArray.get returns 0 for a key that is absent, so
     * an id missing from this table is indistinguishable from slot 0.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.titleText, 2);
        idToIndex.put(R.id.mainFragmentContainer, 3);
        idToIndex.put(R.id.layoutContainer, 4);
        idToIndex.put(R.id.footerSpaceView, 5);
        idToIndex.put(R.id.layoutBottomContainer, 6);
        idToIndex.put(R.id.containerBottomLeft, 7);
        idToIndex.put(R.id.layoutForAdditional, 8);
        idToIndex.put(R.id.scrollingContent, 9);
        idToIndex.put(R.id.optionsRadioGroup, 10);
        idToIndex.put(R.id.option_three, 11);
        idToIndex.put(R.id.option_two, 12);
        idToIndex.put(R.id.option_one, 13);
        idToIndex.put(R.id.optionLayout, 14);
        idToIndex.put(R.id.txtHeadingAdditionalInfo, 15);
        idToIndex.put(R.id.inputContainer, 16);
        idToIndex.put(R.id.additionalInfoLayout, 17);
        idToIndex.put(R.id.textInputEditTextAdditional, 18);
        idToIndex.put(R.id.container, 19);
        idToIndex.put(R.id.tag, 20);
        idToIndex.put(R.id.tagSection, 21);
        idToIndex.put(R.id.speakIcon2, 22);
        idToIndex.put(R.id.speakIcon3, 23);
        idToIndex.put(R.id.speakIcon4, 24);
        idToIndex.put(R.id.recordingProgress, 25);
        idToIndex.put(R.id.textToSpeechProgress, 26);
        idToIndex.put(R.id.speechToTextProgress, 27);
        idToIndex.put(R.id.detailsLayout, 28);
        idToIndex.put(R.id.callSection, 29);
        idToIndex.put(R.id.submissionLayout, 30);
    }

    /**
     * Nonzero means a rebind is pending; in this class only invalidateAll sets it (to 1) and only
     * executeBindings clears it.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, since this layout has no variables or nested
            // bindings to run.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same monitor as the writers ensures a value set by invalidateAll
            // on another thread is visible here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings returns true until executeBindings clears it.
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so the base scheduling code runs without holding this
        // binding's monitor.
        requestRebind();
    }

    public FormBindingImpl(BindingComponent bindingComponent, View root_,
                           RelativeLayout rootLayout, TextView titleText,
                           LinearLayout contentLayout, FrameLayout frameContainer,
                           View divider, EditText inputField, LottieAnimationView animationView, CardView cardView,
                           RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioGroup optionGroup,
                           ScrollView scrollView, View footerDivider, LinearLayout footerLayout, TextView footerText) {
        // Forwards every view unchanged; the subclass adds only the flag logic.
        super(bindingComponent, root_, rootLayout, titleText, contentLayout, frameContainer,
                divider, inputField, animationView, cardView, optionOne, optionTwo, optionThree, optionGroup,
                scrollView, footerDivider, footerLayout, footerText);
    }
}
