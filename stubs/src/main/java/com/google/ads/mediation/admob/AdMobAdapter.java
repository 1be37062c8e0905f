package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK's AdMob adapter: the key of its network extras in a request.
 */
public class AdMobAdapter {
}
