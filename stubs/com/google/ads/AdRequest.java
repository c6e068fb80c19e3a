// Stand-in for the ad SDK's AdRequest, which no registry serves: a plain request that carries
// nothing. Only the constructor that the app calls.
package com.google.ads;

public class AdRequest {
}
