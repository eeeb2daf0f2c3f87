package j6;

// A feature that a service client offers or a call needs, by name and version.
public record Feature(String name, long version) {}
