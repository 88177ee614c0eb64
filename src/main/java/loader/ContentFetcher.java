package loader;

/**
 * The ad configuration's content fetcher.
 */
public final class ContentFetcher {
}
