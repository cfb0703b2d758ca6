// Stand-in for Firebase Messaging's remote message (push service, not rebuilt): g() is its
// notification part, with title a and body b.
package c.c.d.u;

public class b_2 {

    public static class a_2 {
        public String a;
        public String b;
    }

    private final a_2 notification = new a_2();

    public b_2(String title, String body) {
        notification.a = title;
        notification.b = body;
    }

    public a_2 g() {
        return notification;
    }
}
