// Stand-in for Google Mobile Ads' ad request (ads are not rebuilt); a_2 is its builder.
package c.c.b.b.a;

public class d_2 {

    public static class a_2 {
    }

    public d_2(a_2 builder, Object unused) {
    }
}
