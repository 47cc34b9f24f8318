// Stand-in for the Google Mobile Ads SDK's start-up status, which the app never reads.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
