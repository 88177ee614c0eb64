package com.facebook.ads;

/**
 * Interface with no members of its own; it only extends c_2.
 */
public interface v_2 extends c_2
{
}
