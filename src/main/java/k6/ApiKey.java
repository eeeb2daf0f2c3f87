package k6;

// An API's key: the API manager keeps one client per key.
public final class ApiKey {}
