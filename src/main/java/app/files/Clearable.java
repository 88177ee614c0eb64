/*
 * Declares one clear operation, which FileCache implements to empty its entries.
 */
package app.files;

public interface Clearable {

	void clear();
}
