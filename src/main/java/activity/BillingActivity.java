package activity;

/** Marks a screen whose return to the front re-connects the billing client (ActivityTracker). */
public interface BillingActivity {
}
