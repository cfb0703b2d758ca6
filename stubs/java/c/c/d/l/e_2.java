// Stand-in for Firebase's component container (not rebuilt): b(type) is the set of every
// registered component of that type.
package c.c.d.l;

import java.util.Set;

public interface e_2 {
    <T> Set<T> b(Class<T> type);
}
