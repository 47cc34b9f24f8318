// Stand-in for the Google Mobile Ads SDK's error, which the app never reads.
package com.google.android.gms.ads;

/**
 * Has no members here, unlike the SDK's AdError, which gives a code, message and domain.
 */
public class AdError {
}
