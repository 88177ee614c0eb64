package consent;

/**
 * What the ad configuration keeps for the consent step.
 */
public interface ConsentCallback {
}
