/*
 * Builds an HTTPS URL on a background thread and loads it into the controller's WebView on the
 * main thread. doInBackground waits at most one second for pending ad data and stores it on the
 * controller. Interruption, failure or timeout is logged and the work goes on without it. The URI
 * gets a configured path, the query, pubId and mappver parameters, and every extra parameter, and
 * the ad data may then rewrite it. The result is the controller's zzq() string, then "#", then the
 * encoded query. Every kind takes the same path.
 */
package app.ui.listeners;

import adquery.QueryParams;
import adshelper.AdConstants;
import adshelper.AdManager;
import adshelper.AdSettings;
import adshelper.AdTimeoutTask;
import adshelper.InterstitialLoadCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.webkit.WebView;

import app.wrapper.WrapperRunnable;
import app.work.data.ExecutionContext;

import appset.AdWaitTask;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.l4_2;
import com.google.android.gms.internal.ads.w7;

import connectivity.AdsHelper;
import prefs.ListUtils;
import signin.SignInResultRunnable;
import text.StringHelper;

import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdLoaderTask extends AsyncTask {

    public final int kind;
    /**
     * Must be a zzu; both callbacks cast it without a check.
     */
    public final Object target;

    public AdLoaderTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (kind) {
            default: {
                Void[] array2 = (Void[]) params;
                zzu adController = (zzu) target;
                try {
                    // The one-second bound keeps the background thread from waiting indefinitely.
                    // On any caught exception, the stored ad data keeps whatever value it already
                    // had.
                    k4_2 adData = (k4_2) adController.x.get(1000L, TimeUnit.MILLISECONDS);
                    adController.C = adData;
                } catch (InterruptedException | ExecutionException e) {
                    zzm.zzk("", e);
                } catch (TimeoutException e) {
                    zzm.zzk("", e);
                }
                adController.getClass();
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) w7.d.n());
                QueryParams queryParams = adController.z;
                builder.appendQueryParameter("query", (String) queryParams.query);
                builder.appendQueryParameter("pubId", (String) queryParams.pubId);
                builder.appendQueryParameter("mappver", (String) queryParams.mappver);
                TreeMap treeMap = (TreeMap) queryParams.extraParams;
                // TreeMap keys come out sorted, so the extra parameters follow the three fixed
                // ones alphabetically: extras {b=2, a=1} append a=1 and then b=2.
                for (String str : (Set<String>) treeMap.keySet()) {
                    builder.appendQueryParameter(str, (String) treeMap.get(str));
                }
                Uri uri = builder.build();
                k4_2 currentAdData = adController.C;
                // Without ad data the URI is used as built. If processing throws, the unmodified
                // URI is kept as well.
                if (currentAdData != null) {
                    try {
                        Context context2 = adController.y;
                        uri = k4_2.d(uri, currentAdData.b.zzf(context2));
                    } catch (l4_2 processingError) {
                        zzm.zzk("Unable to process ad data", processingError);
                    }
                }
                // Only the encoded query part of the URI goes into the result; the scheme and path
                // built above are not included.
                return StringHelper.concatThree(adController.zzq(), "#", uri.getEncodedQuery());
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Object targetObject = this.target;
        switch (this.kind) {
            default: {
                String str = (String) obj;
                WebView webView = ((zzu) targetObject).A_3;
                // Nothing loads when the controller has no WebView or no string was produced.
                if (webView != null && str != null) {
                    webView.loadUrl(str);
                }
                return;
            }
        }
    }
}
