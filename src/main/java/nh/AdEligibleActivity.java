package nh;

/**
 * An activity over which the app-open ad may show when the app comes back to the foreground.
 */
public interface AdEligibleActivity {
}
