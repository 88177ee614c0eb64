/*
 * Declares a delete operation that may throw; FileCache.clear calls it.
 */
package app.files;

public interface Deletable {

	void delete() throws Exception;
}
