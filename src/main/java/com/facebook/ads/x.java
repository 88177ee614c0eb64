/*
 * Empty class that only marks itself Serializable, with no fields or methods.
 */
package com.facebook.ads;

import java.io.Serializable;

public final class x implements Serializable
{
}
