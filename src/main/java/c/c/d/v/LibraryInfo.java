package c.c.d.v;

/** Base type for library details collected by the component container. */
public abstract class LibraryInfo {}
