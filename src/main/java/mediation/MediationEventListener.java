package mediation;

/**
 * Base of the listeners through which a mediated ad reports its events back (interstitial,
 * rewarded). Each sub-interface declares the events of its format.
 */
public interface MediationEventListener {
}
