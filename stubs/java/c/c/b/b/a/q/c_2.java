// Stand-in for Google Mobile Ads' initialisation listener (ads are not rebuilt).
package c.c.b.b.a.q;

public interface c_2 {
}
