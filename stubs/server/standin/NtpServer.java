// Stand-in for the NTP server time.google.com (UDP 123) that app.network.NtpClock asks for the day.
// Listens on 127.0.0.1:123 and answers client requests with the real current time, stratum 1.
package standin;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class NtpServer {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    /** When true, requests get no answer (the client times out). */
    public static volatile boolean silent;

    private static DatagramSocket socket;

    private NtpServer() {
    }

    /** Starts the server once per JVM, on a daemon thread. */
    public static synchronized void start() {
        if (socket != null) {
            return;
        }
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 123));
        } catch (Exception e) {
            throw new IllegalStateException("NTP stand-in could not start", e);
        }
        Thread t = new Thread(NtpServer::serve, "standin-ntp");
        t.setDaemon(true);
        t.start();
    }

    private static void serve() {
        byte[] in = new byte[512];
        while (true) {
            try {
                DatagramPacket request = new DatagramPacket(in, in.length);
                socket.receive(request);
                long now = System.currentTimeMillis();
                // Unlike the real server, which answers every client request, silent drops them
                // all so the client times out.
                if (silent || request.getLength() < 48 || (in[0] & 0x07) != 3) {
                    continue;
                }
                int vn = (in[0] >> 3) & 0x07;
                byte[] out = new byte[48];
                out[0] = (byte) (((vn == 4 ? 4 : 3) << 3) | 4); // LI 0, VN 3 or 4, mode 4 (server)
                out[1] = 1;                                      // stratum 1
                out[2] = in[2];                                  // poll, as asked
                out[3] = (byte) -20;                             // precision ~1 microsecond
                out[12] = 'G'; out[13] = 'O'; out[14] = 'O'; out[15] = 'G'; // reference id
                // The real server gives its last clock update here, not now.
                writeTime(out, 16, now);                          // reference timestamp
                System.arraycopy(in, 40, out, 24, 8);             // originate = client's transmit
                writeTime(out, 32, now);                          // receive
                writeTime(out, 40, System.currentTimeMillis());   // transmit
                socket.send(new DatagramPacket(out, out.length, request.getSocketAddress()));
            } catch (Exception e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    private static void writeTime(byte[] b, int off, long millis) {
        long seconds = Math.floorDiv(millis, 1000L) + SECONDS_1900_TO_1970;
        long fraction = Math.floorMod(millis, 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (seconds >>> (24 - 8 * i));
            b[off + 4 + i] = (byte) (fraction >>> (24 - 8 * i));
        }
    }
}
