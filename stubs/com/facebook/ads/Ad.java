// Stand-in for the Facebook Audience Network ad type (the served SDK calls its ad server).
package com.facebook.ads;

public interface Ad {
}
