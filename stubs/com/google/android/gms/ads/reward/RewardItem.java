// Stand-in for Google Mobile Ads' RewardItem, which no registry serves: carries nothing.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
