// Stand-in for Google Mobile Ads (play-services-ads): the reward item, under the shrunk name its callers use.
package com.google.android.gms.ads.rewarded;

/**
 * The reward a rewarded ad grants once watched.
 */
public class b_2 implements RewardItem {
    private final String type;
    private final int amount;

    public b_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }
}
