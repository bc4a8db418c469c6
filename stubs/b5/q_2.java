// Stand-in for Google Mobile Ads (play-services-ads): AdChoicesInfo, under the shrunk name its callers use.
package b5;

/**
 * The AdChoices overlay of a native ad. No ad of this stand-in carries one.
 */
public abstract class q_2 {
}
