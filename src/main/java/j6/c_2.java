package j6;

// A feature that a service client offers or a call needs, by name and version.
public record c_2(String name, long version) {}
