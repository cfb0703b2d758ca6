// Stand-in for Firebase's app setup (sign-in service, not rebuilt): a() initialises the default
// app, which FirebaseAuth.getInstance() requires.
package c.c.d.p;

public class a_2 {

    public static boolean initialized;

    public static void a() {
        initialized = true;
    }
}
