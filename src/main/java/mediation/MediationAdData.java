/*
 * Mutable holder for a native ad's assets and tracking flags: an adapter fills it through setters
 * and readers pull the values back through getters. Most accessors are final plain field reads and
 * writes. The tracking hooks, destroy, the star-rating and duration getters, and the primary-view,
 * aspect-ratio, video and setMediaView accessors can be overridden, so subclasses can supply
 * behavior. Extras starts as an empty Bundle. Every other reference field starts null, so a getter
 * called before its setter returns null.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import ads.NativeAdMapper;
import com.google.android.gms.ads.MediaContent;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public abstract class MediationAdData {

    /**
     * Both flags stay false until their final setters run. This class only stores them and never
     * acts on them.
     */
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    /**
     * Starts as an empty Bundle, so getExtras returns a non-null value even before setExtras is
     * ever called.
     */
    private Bundle extras = new Bundle();
    /**
     * Raw List. setImages stores the caller's list by reference, so later changes to that list
     * show through getImages.
     */
    private List images;

    private View primaryView;
    private NativeAdMapper.NativeAdImage icon;
    private View mediaView;
    private MediaContent mediaAdapter;
    private String headline;
    private String body;
    private String callToAction;

    private boolean videoAvailable;
    /**
     * Stays 0.0f until setMediaAspectRatio runs.
     */
    private float mediaAspectRatio;

    private String advertiser;
    /**
     * Boxed Double that stays null until setPrice runs. Unboxing the result of getPrice before
     * then throws NullPointerException.
     */
    private Double price;
    private String store;
    private String domain;

    /**
     * Untyped slot. This class stores and returns it without casting or inspecting it.
     */
    private Object nativeAd;

    public final void setIcon(@NonNull NativeAdMapper.NativeAdImage icon) {
        this.icon = icon;
    }

    public final void setImages(@NonNull List<NativeAdMapper.NativeAdImage> images) {
        this.images = images;
    }

    public void setMediaAspectRatio(float mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public void setMediaView(@NonNull View mediaView) {
        this.mediaView = mediaView;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final void setDomain(@NonNull String domain) {
        this.domain = domain;
    }

    public final void setPrice(@NonNull Double price) {
        this.price = price;
    }

    public final void setStore(@NonNull String store) {
        this.store = store;
    }

    /**
     * Leaves every field at the default given in its declaration.
     */
    public MediationAdData() {}

    /**
     * Registers the given views for click and impression tracking. Does nothing by default.
     *
     * @param view                   the parent view of the ad
     * @param clickableAssetViews    the clickable asset views keyed by asset name
     * @param nonClickableAssetViews the non clickable asset views keyed by asset name
     */
    public void trackViews(@NonNull View view,
                           @NonNull Map<String, View> clickableAssetViews,
                           @NonNull Map<String, View> nonClickableAssetViews) {}

    /**
     * Stops tracking the given view. Does nothing by default.
     *
     * @param view the parent view of the ad
     */
    public void untrackView(@NonNull View view) {}

    @NonNull
    public final View getMediaView() {
        return mediaView;
    }

    @NonNull
    public final MediaContent getMediaAdapter() {
        return mediaAdapter;
    }

    @NonNull
    public final Object getNativeAd() {
        return nativeAd;
    }

    public final void setNativeAd(@NonNull Object nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final void setMediaAdapter(@NonNull MediaContent mediaAdapter) {
        this.mediaAdapter = mediaAdapter;
    }

    @NonNull
    public View getPrimaryView() {
        return primaryView;
    }

    @NonNull
    public final String getCallToAction() {
        return callToAction;
    }

    @NonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    @NonNull
    public final String getBody() {
        return body;
    }

    /**
     * This base class always returns 0f and has no field or setter for a rating, so only a
     * subclass override can supply one.
     */
    public float getStarRating() {
        return 0f;
    }

    /**
     * Like getStarRating, this returns a constant 0f with no backing field.
     */
    public float getDuration() { return 0f; }

    @NonNull
    public final Bundle getExtras() {
        return extras;
    }

    @NonNull
    public final String getHeadline() {
        return headline;
    }

    @NonNull
    public final NativeAdMapper.NativeAdImage getIcon() {
        return icon;
    }

    @NonNull
    public final List<NativeAdMapper.NativeAdImage> getImages() {
        return images;
    }

    public float getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    @NonNull
    public final String getDomain() {
        return domain;
    }

    @NonNull
    public final Double getPrice() {
        return price;
    }

    @NonNull
    public final String getStore() {
        return store;
    }

    /**
     * Registers the given view for tracking. Does nothing by default.
     *
     * @param view the parent view of the ad
     */
    public void trackView(@NonNull View view) {}

    /**
     * Reads videoAvailable, the same field that setHasVideoContent writes.
     */
    public boolean hasVideoContent() {
        return videoAvailable;
    }

    /**
     * Empty by default. It clears no fields, so the getters still return the stored values after
     * destroy.
     */
    public void destroy() {}

    public void setPrimaryView(@NonNull View primaryView) {
        this.primaryView = primaryView;
    }

    public final void setCallToAction(@NonNull String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(@NonNull String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setBody(@NonNull String body) {
        this.body = body;
    }

    public final void setExtras(@NonNull Bundle extras) {
        // Replaces the Bundle reference outright. Keys in the previous Bundle are not carried
        // over.
        this.extras = extras;
    }

    public void setHasVideoContent(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public final void setHeadline(@NonNull String headline) {
        this.headline = headline;
    }
}
