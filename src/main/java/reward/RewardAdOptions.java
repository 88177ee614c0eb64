package reward;

/**
 * Options of the rewarded ads.
 */
public class RewardAdOptions {
}
