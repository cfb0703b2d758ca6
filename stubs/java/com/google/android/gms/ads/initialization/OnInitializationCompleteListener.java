// Stand-in for Google Mobile Ads' initialisation listener (ads are not rebuilt).
package com.google.android.gms.ads.initialization;

/**
 * It has no onInitializationComplete method, unlike the real interface.
 */
public interface OnInitializationCompleteListener {
}
