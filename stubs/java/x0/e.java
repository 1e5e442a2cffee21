// Stand-in for the Play services LocationSettingsResponse (obfuscated x0.e; not served on Maven Central):
// the result of a successful location-settings check.
package x0;

public final class e {
}
