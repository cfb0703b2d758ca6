// Stand-in for Firebase's component container (not rebuilt): setOf(type) is the set of every
// registered component of that type.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
