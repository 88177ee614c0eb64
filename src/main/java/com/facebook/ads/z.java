package com.facebook.ads;

/**
 * Interface extending a0_2 that adds one no-argument method, d.
 */
public interface z extends a0_2
{
	void d();
}
