package config;

/** The app's user agent, set at process start by UserAgentInitializerProvider. */
public class UserAgentConfig {
  public static String ua;
}
