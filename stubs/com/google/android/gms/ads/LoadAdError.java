package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's load error, given whenever an ad is asked for.
 */
public class LoadAdError {
}
