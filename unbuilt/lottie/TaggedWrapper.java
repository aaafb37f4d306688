/*
 * Packs many unrelated callback, adapter and reader roles into one class: the integer type picks
 * the behaviour and the untyped target holds the object a role works on, so each method casts
 * target to what its role expects. Constructors set the type and usually the target; the int-only
 * one picks a target by type, and the typed ones fix the type for a measurement client, content
 * info or billing holder. Methods that switch on type run a type-specific branch and fall back to
 * a default branch for other types. Stream helpers read bytes from an InputStream target, and
 * cache helpers name and write Lottie network cache files.
 */
package lottie;

import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import adshelper.AdCallback;

import app.adapter.DelegatingAdapter;
import app.listeners.VideoListAdapter;

import billing.BillingHolder;

import callbacks.StatusCallback;

import compat.InstanceProvider;

import fragments.FragmentListener;

import helpers.CharTable;

import imageheader.ByteReader;
import imageheader.EndOfInputException;

import inject.ValueSource;

import installer.ResultListener;

import loaders.AssetSourceFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UriSourceFactory;

import measurement.EventLogger;
import measurement.MeasurementClient;
import measurement.MeasurementLogger;
import measurement.MeasurementService;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import navmenu.NavMenuPresenter;

import pool.PooledItem;

import tasks.PendingTask;

import ui.HostActivity;
import ui.PanelState;

import viewsupport.ContentInfoSource;
import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.InsetsWrapper;
import viewsupport.ViewInsets;

import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.material.navigation.NavigationView;
import com.sdk.introsplash.intro.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayDeque;

/**
 * Multi-purpose callback; {@code type} selects which behaviour applies to {@code target}.
 */
public class TaggedWrapper implements LoaderFactory, AssetSourceFactory, UriSourceFactory, ContentInfoSource, StatusCallback, ByteReader, FragmentListener, AdCallback, InsetsListener, ValueSource, InstanceProvider, MenuCallback, ResultListener {
    public final int type;
    public Object target;

    public TaggedWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public TaggedWrapper(int i, boolean flag) {
        this.type = i;
    }

    /**
     * Type 15 gets an accessibility node provider chosen by platform level, the Api26 one on SDK
     * 26 or newer and the legacy one below; other types get an empty ArrayDeque, which
     * releaseObject later uses as a pool.
     */
    public TaggedWrapper(int i) {
        this.type = i;
        switch (i) {
            case 15:
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NodeProviderApi26(this);
                    return;
                } else {
                    target = new NodeProviderLegacy(this);
                    return;
                }
            default:
                char[] chars = CharTable.CHARS;
                target = new ArrayDeque(0);
                return;
        }
    }

    /**
     * Type 24 accepts only an empty app id: a non-empty one throws IllegalStateException, while an
     * empty one logs an "_err" event with origin "auto", the given bundle and the current
     * wall-clock time. Other types treat target as a measurement client: an empty app id is logged
     * as an error with str2 when a service exists and is dropped silently otherwise, and a
     * non-empty one is handed to the client's scheduler as an EventTask.
     */
    public void logAppEvent(String str, Bundle bundle, String str2) {
        switch (this.type) {
            case 24:
                if (!TextUtils.isEmpty(str)) {
                    ((MeasurementService) ((EventLogger) this.target).service).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((MeasurementService) ((EventLogger) this.target).service).clock.getClass();
                ((EventLogger) this.target).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
                return;
            default:
                if (TextUtils.isEmpty(str)) {
                    MeasurementService service = ((MeasurementClient) this.target).service;
                    if (service != null) {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.ensureInitialized(logger);
                        logger.errors.logWithValue("AppId not known when logging event", str2);
                        return;
                    }
                    return;
                }
                ((MeasurementClient) this.target).getScheduler().post(new adshelper.EventTask(this, str, str2, bundle, 7));
                return;
        }
    }

    /**
     * Stores the client's service rather than the client itself, because
     * isInstallReferrerSupported casts target to MeasurementService.
     */
    public TaggedWrapper(MeasurementClient client) {
        this.type = 23;
        this.target = client.service;
    }

    /**
     * Compares the installed version code of the com.android.vending package with a fixed minimum
     * and returns true only when it is reached. When no package reader is available, or any
     * exception is thrown while looking up the version, a warning is logged and the result is
     * false.
     */
    public boolean isInstallReferrerSupported() {
        Object target = this.target;
        try {
            pkginfo.PackageInfoReader packageReader = pkgutil.PackageReaders.from(((MeasurementService) target).context);
            if (packageReader != null) {
                return packageReader.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
            }
            MeasurementLogger logger = ((MeasurementService) target).logger;
            MeasurementService.ensureInitialized(logger);
            logger.warnings.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            return false;
        } catch (Exception e) {
            MeasurementLogger logger = ((MeasurementService) target).logger;
            MeasurementService.ensureInitialized(logger);
            logger.warnings.logWithValue("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }

    @Override
    public void onCloseMenu(MenuModel menuModel, boolean closeAll) {
        switch (this.type) {
            case 22:
                MenuModel rootMenu = menuModel.getRootMenu();
                boolean isSubMenu = rootMenu != menuModel;
                if (isSubMenu) {
                    menuModel = rootMenu;
                }
                HostActivity hostActivity = (HostActivity) this.target;
                PanelState[] panels = hostActivity.panels;
                int length = panels != null ? panels.length : 0;
                PanelState panel;
                int i = 0;
                while (true) {
                    if (i < length) {
                        panel = panels[i];
                        if (panel != null && panel.menu == menuModel) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        panel = null;
                        break;
                    }
                }
                if (panel != null) {
                    if (isSubMenu) {
                        hostActivity.onPanelClosed(panel.featureId, panel, rootMenu);
                        hostActivity.closePanel(panel, true);
                    } else {
                        hostActivity.closePanel(panel, closeAll);
                    }
                    return;
                }
                return;
            default:
                if (menuModel instanceof SubMenuModel) {
                    ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
                }
                MenuCallback callback = ((androidx.appcompat.widget.b_2) this.target).z;
                if (callback != null) {
                    callback.onCloseMenu(menuModel, closeAll);
                    return;
                }
                return;
        }
    }

    @Override
    public long skip(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped <= 0) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                } else {
                    remaining--;
                }
            } else {
                remaining -= skipped;
            }
        }
        return count - remaining;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void onResult(int i, Serializable serializable) {
        String string;
        switch (i) {
            case 1:
                string = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                string = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                string = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                string = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                string = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                string = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                string = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                string = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                string = "";
                break;
            case 10:
                string = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                string = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", string, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", string);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menuModel) {
        switch (this.type) {
            case 22:
                if (menuModel == menuModel.getRootMenu()) {
                    HostActivity hostActivity = (HostActivity) this.target;
                    if (hostActivity.hasActionBar) {
                        Window.Callback windowCallback = hostActivity.window.getCallback();
                        if (windowCallback != null && !hostActivity.destroyed) {
                            windowCallback.onMenuOpened(108, menuModel);
                        }
                    }
                    break;
                }
                break;
            default:
                androidx.appcompat.widget.b_2 presenter = (androidx.appcompat.widget.b_2) this.target;
                if (menuModel == presenter.x) {
                    return false;
                }
                presenter.T = ((SubMenuModel) menuModel).item.itemId;
                MenuCallback callback = presenter.z;
                if (callback != null) {
                    return callback.onOpenSubMenu(menuModel);
                }
                return false;
        }
        return true;
    }

    @Override
    public int readUInt16() throws IOException {
        // Reads two bytes big-endian: bytes 0x12 then 0x34 give 0x1234, which is 4660. The left
        // operand is evaluated first, so the first byte read becomes the high byte.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 1);
    }

    @Override
    public InsetsWrapper onApplyInsets(View view, InsetsWrapper insets) {
        NavigationView navigationView = (NavigationView) this.target;
        if (navigationView.w == null) {
            navigationView.w = new Rect();
        }
        navigationView.w.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        NavMenuPresenter presenter = navigationView.D;
        presenter.getClass();
        int top = insets.getTop();
        if (presenter.topInset != top) {
            presenter.topInset = top;
            int paddingTop = (presenter.header.getChildCount() != 0 || !presenter.applyTopInset) ? 0 : presenter.topInset;
            View contentView = presenter.content;
            contentView.setPadding(0, paddingTop, 0, contentView.getPaddingBottom());
        }
        View contentView = presenter.content;
        contentView.setPadding(0, contentView.getPaddingTop(), 0, insets.getBottom());
        ViewInsets.dispatchInsets(presenter.header, insets);
        InsetsImpl impl = insets.impl;
        navigationView.setWillNotDraw(impl.getInsets().equals(graphics.InsetValues.NONE) || navigationView.i == null);
        navigationView.postInvalidateOnAnimation();
        return impl.consume();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        switch (this.type) {
            case 3:
                return new loaders.AssetLoader((AssetManager) this.target, 0, this);
            default:
                return new loaders.UriLoader(this);
        }
    }

    @Override
    public int read(int length, byte[] buffer) throws IOException {
        int count = 0;
        int total = 0;
        while (total < length && (count = ((InputStream) this.target).read(buffer, total, length - total)) != -1) {
            total += count;
        }
        if (total != 0 || count != -1) {
            return total;
        }
        throw new EndOfInputException();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public short readUInt8() throws IOException {
        int i = ((InputStream) this.target).read();
        if (i != -1) {
            return (short) i;
        }
        throw new EndOfInputException();
    }

    @Override
    public void onSignal() {
        ((PendingTask) this.target).run();
    }

    @Override
    public Object obtain() {
        switch (this.type) {
            case 18:
                Application application = (Application) ((ApplicationHolder) this.target).application;
                return new inject.AppContextWrapper(application);
            default:
                inject.LazySource source = (inject.LazySource) this.target;
                if (source == null) {
                    throw new IllegalStateException();
                }
                return source.resolve();
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((DelegatingAdapter) this.target).target;
        String packageName = context.getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public accessibility.NodeInfo getEntry(int i) {
        return null;
    }

    public accessibility.NodeInfo getEntryAt(int i) {
        return null;
    }

    public static String buildCacheFileName(String str, FileType fileType, boolean isTemp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(str.replaceAll("\\W+", ""));
        sb.append(isTemp ? ".temp".concat(fileType.toString()) : fileType.toString());
        return sb.toString();
    }

    public File getNetworkCacheDir() {
        loaders.CacheContext cacheContext = (loaders.CacheContext) this.target;
        cacheContext.getClass();
        File file = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
        // A plain file occupying the cache directory's path is deleted first, so that mkdirs can
        // create the directory in its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public boolean handleResult(int id, int action, Bundle bundle) {
        return false;
    }

    /**
     * Clears the key and value before the item goes back into the deque pool, so a pooled item
     * keeps no references; the method is synchronized so concurrent releases do not corrupt the
     * deque.
     */
    public synchronized void releaseObject(PooledItem item) {
        item.key = null;
        item.value = null;
        ((ArrayDeque) this.target).offer(item);
    }

    /**
     * Copies the stream in 1024-byte chunks into a temporary-named file in the network cache
     * directory, overwriting any earlier file of that name. The output stream is closed before the
     * input stream, and both are closed even when reading or writing throws.
     */
    public File writeToCache(String str, InputStream inputStream, FileType fileType) throws IOException {
        File file = new File(getNetworkCacheDir(), buildCacheFileName(str, fileType, true));
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int i = inputStream.read(bArr);
                    if (i == -1) {
                        break;
                    }
                    outputStream.write(bArr, 0, i);
                }
                outputStream.flush();
                return file;
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * getClass on the argument makes a null ContentInfo fail here with NullPointerException rather
     * than on a later delegated call.
     */
    public TaggedWrapper(ContentInfo contentInfo) {
        this.type = 14;
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public TaggedWrapper(BillingHolder holder) {
        this.type = 28;
        this.target = (M0_2) holder.client;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "<" + ((String) this.target) + ">";
            case 10:
                return super.toString() + "{fragment=" + ((fragments.FragmentEntry) this.target) + "}";
            case 14:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
