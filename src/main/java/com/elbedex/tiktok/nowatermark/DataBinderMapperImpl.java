/*
 * Turns the root view of an inflated layout into its binding object, for eleven known layouts. A
 * layout resource id is first translated through layoutIdMap into a small local number, which
 * picks one branch of a switch. Each branch checks the root view's tag string, gathers child views
 * by fixed index through BindingInflater.mapBindings and builds the matching binding class. It
 * then links any included child bindings back to that binding, attaches it to the root and
 * invalidates it. Unknown layouts yield null, and one mapper from the data binding base-adapters
 * library is reported as a dependency.
 */
package com.elbedex.tiktok.nowatermark;

import databinding.DataBinderMapper;
import binding.BindingInflater;

import app.databinding.layout.BannerAdBinding;
import app.databinding.layout.ContentListBinding;
import app.databinding.layout.DrawerContentBinding;
import app.databinding.layout.FabMenuBindingImpl;
import app.databinding.layout.FormBindingImpl;
import app.databinding.layout.ItemViewBindingImpl;
import app.databinding.layout.LinearRowsBinding;
import app.databinding.layout.LinearRowsBindingImpl;
import app.databinding.layout.MainNavBindingImpl;
import app.databinding.layout.RelativeContentBinding;
import app.databinding.layout.RootLayoutBindingImpl;
import app.databinding.layout.VideoBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.nambimobile.widgets.efab.FabOption;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 11 with no gaps and none is 0, because SparseIntArray.get
     * returns 0 for a missing key and getDataBinder treats 0 as a layout it does not handle.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSPLASH = 3;
    private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 4;
    private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 5;
    private static final int LAYOUT_BANNERADLAY = 6;
    private static final int LAYOUT_CONTENTEMPTYLAY = 7;
    private static final int LAYOUT_CONTENTLOADERLAY = 8;
    private static final int LAYOUT_FRAGMENTDOWNLOADS = 9;
    private static final int LAYOUT_FRAGMENTHOME = 10;
    private static final int LAYOUT_MENUDRAWER = 11;

    /**
     * Maps each R.layout id to its local number, sized 11 for one slot per constant. It is public
     * and mutable, so an added entry needs a number that also has a case in getDataBinder, or that
     * layout quietly gets null.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(11);

    static {
        // Filled once when the class loads, before any lookup can run.
        layoutIdMap.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIdMap.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIdMap.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
        layoutIdMap.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
        layoutIdMap.put(R.layout.banner_ad_lay, LAYOUT_BANNERADLAY);
        layoutIdMap.put(R.layout.content_empty_lay, LAYOUT_CONTENTEMPTYLAY);
        layoutIdMap.put(R.layout.content_loader_lay, LAYOUT_CONTENTLOADERLAY);
        layoutIdMap.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
        layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIdMap.put(R.layout.menu_drawer, LAYOUT_MENUDRAWER);
    }

    /**
     * Builds a new one-element list on each call, sized exactly for its single entry, a fresh
     * instance of the base-adapters library mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a root view inflated from layoutId, or returns null when layoutId is
     * not in layoutIdMap. For a known layout the view must carry a tag equal to that layout's
     * expected string, or a RuntimeException or IllegalArgumentException is thrown. Every branch
     * keeps the same order: check the tag, map the views, construct, set dirtyFlags, link included
     * bindings, clear plain tags, attach the binding to the root, then call invalidateAll.
     */
    @Override
    public final BindingInflater getDataBinder(View view, int layoutId) {
        // Ids missing from the map come back as 0. For example, R.layout.fragment_home gives 10
        // and reaches the LAYOUT_FRAGMENTHOME case. An id never put into the map gives 0, skips
        // the whole block and returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for handled layouts, so a view without a tag from an unmapped
            // layout still gets null instead of an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // The _0 tag marks the root of activity_about; any other value, including the
                    // tag of a different layout, is rejected before any child view is read.
                    if (!"layout/activity_about_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                    }
                    // Eleven slots because indices 0 to 10 are read below. Slot 0 is the root
                    // RelativeLayout and slot 1 the included banner binding.
                    Object[] bindings = BindingInflater.mapBindings(view, 11, ItemViewBindingImpl.INCLUDES, ItemViewBindingImpl.VIEW_IDS);
                    TextView textView5 = (TextView) bindings[5];
                    ImageView imageView3 = (ImageView) bindings[3];
                    BannerAdBinding bannerAdBinding = (BannerAdBinding) bindings[1];
                    RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                    ImageView imageView7 = (ImageView) bindings[7];
                    ImageView imageView8 = (ImageView) bindings[8];
                    ImageView imageView9 = (ImageView) bindings[9];
                    LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                    LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                    TextView textView10 = (TextView) bindings[10];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    ItemViewBindingImpl binding = new ItemViewBindingImpl(null, view, textView5, imageView3, bannerAdBinding, rootLayout);
                    // -1L has all 64 bits set, so every dirty flag starts set before invalidateAll
                    // runs.
                    binding.dirtyFlags = -1L;
                    BindingInflater includedBanner = binding.bannerAd;
                    // The banner binding is null-checked, and only when present is it pointed back
                    // at this parent through containingBinding.
                    if (includedBanner != null) {
                        includedBanner.containingBinding = binding;
                    }
                    binding.contentLayout.setTag(null);
                    // Stores the binding on the root under the key R.id.dataBinding, so
                    // view.getTag(R.id.dataBinding) returns it later. This keyed tag is separate
                    // from the plain tags read and cleared above.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    // Seventeen slots for indices 0 to 16. The root at slot 0 is the drawer
                    // layout, and this layout has two included bindings: the banner at slot 3 and
                    // the drawer menu at slot 4.
                    Object[] bindings = BindingInflater.mapBindings(view, 17, MainNavBindingImpl.INCLUDES, MainNavBindingImpl.VIEW_IDS);
                    Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) bindings[0];
                    LinearLayout linearLayout10 = (LinearLayout) bindings[10];
                    ImageView imageView15 = (ImageView) bindings[15];
                    ImageView imageView16 = (ImageView) bindings[16];
                    BannerAdBinding bannerAdBinding = (BannerAdBinding) bindings[3];
                    ImageView imageView13 = (ImageView) bindings[13];
                    ImageView imageView14 = (ImageView) bindings[14];
                    RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
                    ImageView imageView11 = (ImageView) bindings[11];
                    ImageView imageView12 = (ImageView) bindings[12];
                    ImageView imageView6 = (ImageView) bindings[6];
                    LinearRowsBinding menuDrawerBinding = (LinearRowsBinding) bindings[4];
                    NavigationView navigationView = (NavigationView) bindings[2];
                    ImageView imageView8 = (ImageView) bindings[8];
                    TextView textView7 = (TextView) bindings[7];
                    ViewPager viewPager = (ViewPager) bindings[9];
                    MainNavBindingImpl binding = new MainNavBindingImpl(null, view, drawerLayout, imageView15, imageView16, bannerAdBinding,
                            imageView13, imageView14, imageView11, imageView12, imageView6, menuDrawerBinding, navigationView, textView7,
                            viewPager);
                    binding.dirtyFlags = -1L;
                    binding.drawerLayout.setTag(null);
                    BindingInflater includedBanner = binding.bannerAd;
                    if (includedBanner != null) {
                        includedBanner.containingBinding = binding;
                    }
                    ((RelativeLayout) bindings[1]).setTag(null);
                    // The drawer menu binding gets the same parent link as the banner, again only
                    // when it is non-null.
                    BindingInflater includedMenu = binding.menuDrawer;
                    if (includedMenu != null) {
                        includedMenu.containingBinding = binding;
                    }
                    binding.navigationView.setTag(null);
                    // Here the binding is attached to the root through setRootTag, not through the
                    // direct view.setTag(R.id.dataBinding, ...) call used in most other branches.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if (!"layout/activity_splash_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    }
                    // Four slots and no includes table, as this layout embeds no other binding;
                    // only the root RelativeLayout is passed to the constructor.
                    Object[] bindings = BindingInflater.mapBindings(view, 4, null, RootLayoutBindingImpl.VIEW_IDS);
                    LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
                    TextView textView1 = (TextView) bindings[1];
                    TextView textView3 = (TextView) bindings[3];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    RootLayoutBindingImpl binding = new RootLayoutBindingImpl(null, view, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_ACTIVITYVIDEOPLAYER: {
                    if (!"layout/activity_video_player_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                    }
                    // Four slots: the root at 0, the banner binding at 1, the VideoView at 2 and
                    // an ImageView at 3.
                    Object[] bindings = BindingInflater.mapBindings(view, 4, VideoBindingImpl.INCLUDES, VideoBindingImpl.VIEW_IDS);
                    ImageView imageView3 = (ImageView) bindings[3];
                    BannerAdBinding bannerAdBinding = (BannerAdBinding) bindings[1];
                    VideoView videoView = (VideoView) bindings[2];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    VideoBindingImpl binding = new VideoBindingImpl(null, view, imageView3, bannerAdBinding, videoView, rootLayout);
                    binding.dirtyFlags = -1L;
                    BindingInflater includedBanner = binding.bannerAd;
                    if (includedBanner != null) {
                        includedBanner.containingBinding = binding;
                    }
                    binding.contentLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
                    if (!"layout/activity_video_preview_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
                    }
                    // Seven slots: the root at 0, the banner at 1, a ViewPager at 2, an ImageView
                    // at 3 and three FabOption views at 4 to 6.
                    Object[] bindings = BindingInflater.mapBindings(view, 7, FabMenuBindingImpl.INCLUDES, FabMenuBindingImpl.VIEW_IDS);
                    ImageView imageView3 = (ImageView) bindings[3];
                    BannerAdBinding bannerAdBinding = (BannerAdBinding) bindings[1];
                    FabOption fabOption5 = (FabOption) bindings[5];
                    FabOption fabOption6 = (FabOption) bindings[6];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    FabOption fabOption4 = (FabOption) bindings[4];
                    ViewPager viewPager = (ViewPager) bindings[2];
                    FabMenuBindingImpl binding = new FabMenuBindingImpl(null, view, imageView3, bannerAdBinding, fabOption5, fabOption6,
                            rootLayout, fabOption4);
                    binding.dirtyFlags = -1L;
                    BindingInflater includedBanner = binding.bannerAd;
                    if (includedBanner != null) {
                        includedBanner.containingBinding = binding;
                    }
                    binding.fabContainer.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_BANNERADLAY: {
                    if (!"layout/banner_ad_lay_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for banner_ad_lay is invalid. Received: " + tag);
                    }
                    // A single-view layout: one slot, no includes or id table, and slot 0 is read
                    // directly as the root LinearLayout.
                    LinearLayout rootLayout = (LinearLayout) BindingInflater.mapBindings(view, 1, null, null)[0];
                    BannerAdBinding binding = new BannerAdBinding(null, view, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.rootLinearLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTENTEMPTYLAY: {
                    if (!"layout/content_empty_lay_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for content_empty_lay is invalid. Received: " + tag);
                    }
                    // Same one-slot pattern as the banner layout, with a RelativeLayout root
                    // wrapped in RelativeContentBinding.
                    RelativeLayout rootLayout = (RelativeLayout) BindingInflater.mapBindings(view, 1, null, null)[0];
                    RelativeContentBinding binding = new RelativeContentBinding(null, view, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTENTLOADERLAY: {
                    if (!"layout/content_loader_lay_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for content_loader_lay is invalid. Received: " + tag);
                    }
                    // Also one slot. The loader root is wrapped in DrawerContentBinding, the class
                    // that fragment_downloads expects at its slot 1.
                    RelativeLayout rootLayout = (RelativeLayout) BindingInflater.mapBindings(view, 1, null, null)[0];
                    DrawerContentBinding binding = new DrawerContentBinding(null, view, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_FRAGMENTDOWNLOADS: {
                    if (!"layout/fragment_downloads_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
                    }
                    // Five slots: the root at 0, two included bindings at 1 and 2, the
                    // RecyclerView at 3 and the FloatingActionButton at 4.
                    Object[] bindings = BindingInflater.mapBindings(view, 5, ContentListBinding.includedLayouts, ContentListBinding.viewIdToIndex);
                    RelativeContentBinding emptyContentBinding = (RelativeContentBinding) bindings[2];
                    DrawerContentBinding loaderContentBinding = (DrawerContentBinding) bindings[1];
                    FloatingActionButton actionButton = (FloatingActionButton) bindings[4];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    RecyclerView recyclerView = (RecyclerView) bindings[3];
                    ContentListBinding binding = new ContentListBinding(null, view, emptyContentBinding, loaderContentBinding, actionButton,
                            rootLayout, recyclerView);
                    binding.dirtyFlags = -1L;
                    // Both included bindings are linked back to this parent, and each link is
                    // skipped on its own when that child is null.
                    BindingInflater includedEmpty = binding.contentLoader;
                    if (includedEmpty != null) {
                        includedEmpty.containingBinding = binding;
                    }
                    BindingInflater includedLoader = binding.contentEmpty;
                    if (includedLoader != null) {
                        includedLoader.containingBinding = binding;
                    }
                    binding.container.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if (!"layout/fragment_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                    // The largest layout: 31 slots for indices 0 to 30, an id table but no
                    // includes table, and a ScrollView root at slot 0.
                    Object[] bindings = BindingInflater.mapBindings(view, 31, null, FormBindingImpl.idToIndex);
                    TextView textView29 = (TextView) bindings[29];
                    RelativeLayout relativeLayout19 = (RelativeLayout) bindings[19];
                    TextView textView7 = (TextView) bindings[7];
                    LinearLayout linearLayout16 = (LinearLayout) bindings[16];
                    RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
                    FrameLayout frameLayout3 = (FrameLayout) bindings[3];
                    View divider25 = (View) bindings[25];
                    AppCompatImageView appCompatImageView27 = (AppCompatImageView) bindings[27];
                    AppCompatTextView appCompatTextView26 = (AppCompatTextView) bindings[26];
                    ImageView imageView5 = (ImageView) bindings[5];
                    EditText editText = (EditText) bindings[6];
                    LottieAnimationView animationView14 = (LottieAnimationView) bindings[14];
                    CardView cardView8 = (CardView) bindings[8];
                    RadioButton radioButton13 = (RadioButton) bindings[13];
                    RadioButton radioButton12 = (RadioButton) bindings[12];
                    RadioButton radioButton11 = (RadioButton) bindings[11];
                    RadioGroup radioGroup = (RadioGroup) bindings[10];
                    CardView cardView18 = (CardView) bindings[18];
                    RecyclerView recyclerView = (RecyclerView) bindings[30];
                    ScrollView scrollView = (ScrollView) bindings[0];
                    View divider22 = (View) bindings[22];
                    AppCompatImageView appCompatImageView23 = (AppCompatImageView) bindings[23];
                    AppCompatTextView appCompatTextView24 = (AppCompatTextView) bindings[24];
                    LinearLayout linearLayout17 = (LinearLayout) bindings[17];
                    TextView textView9 = (TextView) bindings[9];
                    AppCompatTextView appCompatTextView21 = (AppCompatTextView) bindings[21];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    CardView cardView28 = (CardView) bindings[28];
                    CardView cardView20 = (CardView) bindings[20];
                    TextView textView15 = (TextView) bindings[15];
                    FormBindingImpl binding = new FormBindingImpl(null, view, relativeLayout19, textView7, linearLayout16, frameLayout3,
                            divider25, editText, animationView14, cardView8, radioButton13, radioButton12, radioButton11, radioGroup,
                            scrollView, divider22, linearLayout17, textView15);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[1]).setTag(null);
                    // Plain tags are cleared on the LinearLayout at slot 1 and on the scroll view
                    // root before setRootTag attaches the binding.
                    binding.scrollView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    // Each branch returns right after invalidateAll, so no code after the switch
                    // runs for a handled layout.
                    return binding;
                }
                case  LAYOUT_MENUDRAWER: {
                    if (!"layout/menu_drawer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for menu_drawer is invalid. Received: " + tag);
                    }
                    // Ten slots: a RelativeLayout root at 0 and LinearLayout rows at 1 to 9. Slot
                    // 1 only has its tag cleared, and slots 2 to 9 go to the constructor.
                    Object[] bindings = BindingInflater.mapBindings(view, 10, null, LinearRowsBindingImpl.idToIndex);
                    LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                    LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                    LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                    LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                    LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                    LinearRowsBindingImpl binding = new LinearRowsBindingImpl(null, view, linearLayout8, linearLayout2, linearLayout4,
                            linearLayout3, rootLayout, linearLayout9, linearLayout7, linearLayout6, linearLayout5);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.rowRelative.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
            }
        }
        // Reached only when layoutIdMap has no entry for layoutId, since every case either returns
        // or throws.
        return null;
    }

    /**
     * Variant for layouts whose root is several views. An empty array returns null at once, and
     * for a mapped layout the first view must have a tag or a RuntimeException is thrown. The
     * switch has no cases, so every call that does not throw returns null. For example, two tagged
     * views with R.layout.activity_main give local number 2, match nothing and return null.
     */
    @Override
    public final BindingInflater getDataBinderForViews(View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
    int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
}
