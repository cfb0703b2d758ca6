// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): an ad.
package com.facebook.ads;

public interface Ad {
}
