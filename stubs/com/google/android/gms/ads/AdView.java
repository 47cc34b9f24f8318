// Stand-in for the Google Mobile Ads SDK's banner view. There is no ad network and no banner to
// draw, so each load fails with "no fill" on the main looper a second later, as over a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and always fails a second later, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }, 1000);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
