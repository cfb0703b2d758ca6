// Stand-in for Firebase's component factory (not rebuilt): builds a component from the container.
package c.c.d.l;

public interface h_2 {
    Object a(e_2 container);
}
