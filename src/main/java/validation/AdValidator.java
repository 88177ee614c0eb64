package validation;

/**
 * The ad configuration's validator.
 */
public final class AdValidator {
}
