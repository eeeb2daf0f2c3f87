/*
 * An empty settings type with one shared DEFAULT instance.
 */
package k6;

public final class ApiSettings {
  public static final ApiSettings DEFAULT = new ApiSettings();
}
