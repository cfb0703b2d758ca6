/*
 * Fetches the current date from an NTP server over UDP. requestNetworkDate starts a background
 * thread that sends a 48-byte client packet stamped with the local time and waits up to five
 * seconds for the reply. It reads the server's originate, receive and transmit timestamps and
 * estimates network time, using the elapsed-realtime clock to measure the round trip. On success
 * the time is formatted as dd-MM-yyyy in the given zone and passed to onSuccess; an exception goes
 * to onFailure instead. Both callbacks run on the worker thread.
 */
package app.network;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class NtpClock {
    /**
     * Set only on the success path; it stays 0 if the exchange fails.
     */
    public long networkTimeMillis;
    public TimeCallback callback;

    public NtpClock(TimeCallback callback) {
        this.callback = callback;
    }

    public static void requestNetworkDate(final TimeZone timeZone, final TimeCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                NtpClock clock = new NtpClock(callback);
                boolean success = false;
                DatagramSocket socket = null;
                try {
                    byte[] buffer = new byte[48];
                    socket = new DatagramSocket();
                    // Without this timeout, receive would block the thread indefinitely when no
                    // reply arrives.
                    socket.setSoTimeout(5000);
                    InetAddress address = InetAddress.getByName("time.google.com");
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
                    buffer[0] = 27; // LI=0, VN=3, mode=3 (client)
                    long requestTime = System.currentTimeMillis();
                    // elapsedRealtime is monotonic, so the round trip is measured correctly even
                    // if the wall clock changes mid-request.
                    long requestTicks = SystemClock.elapsedRealtime();
                    clock.writeNtpTime(buffer, 40, requestTime);
                    socket.send(request);
                    DatagramPacket response = new DatagramPacket(buffer, buffer.length);
                    socket.receive(response);
                    long responseTicks = SystemClock.elapsedRealtime();
                    // Converts the reply instant to wall-clock time as request time plus elapsed
                    // ticks, e.g. sent at 1000 ms with 40 ms elapsed gives 1040.
                    responseTicks = responseTicks - requestTicks + requestTime;
                    // Offsets 24, 32 and 40 hold the originate, receive and transmit timestamps of
                    // the NTP header; the reply has overwritten the same buffer.
                    long originateTime = clock.readNtpTimestamp(buffer, 24);
                    long receiveTime = clock.readNtpTimestamp(buffer, 32);
                    long transmitTime = clock.readNtpTimestamp(buffer, 40);
                    // Adds half of (receive minus originate) plus (transmit minus local reply
                    // time) to the local reply time. Example: reply 1040, originate 1000, receive
                    // 1520 and transmit 1521 give 1040 + (520 + 481) / 2 = 1540.
                    clock.networkTimeMillis = responseTicks + ((receiveTime - originateTime) + (transmitTime - responseTicks)) / 2;
                    success = true;
                } catch (Exception e) {
                    // onFailure fires before finally closes the socket, and success stays false,
                    // so onSuccess is skipped.
                    clock.callback.onFailure(e);
                } finally {
                    if (socket != null) {
                        socket.close();
                    }
                }
                if (success) {
                    long now = clock.networkTimeMillis;
                    // The formatter is created inside this thread, so no SimpleDateFormat instance
                    // is shared between threads.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    simpleDateFormat.setTimeZone(timeZone);
                    String simpleDate = simpleDateFormat.format(now);
                    callback.onSuccess(simpleDate);
                }
            }
        });
        thread.start();
    }

    /**
     * Reads four bytes big-endian as an unsigned 32-bit value. Java bytes are signed, so each byte
     * with its top bit set is mapped back into 128..255: byte 0xFF widens to -1, and (-1 & 0x7F) +
     * 0x80 = 255. The long casts keep b1 << 24 from going negative.
     */
    public final long readUnsignedInt(byte[] bytes, int srcPos) {
        int b1 = bytes[srcPos];
        int b2 = bytes[srcPos + 1];
        int b3 = bytes[srcPos + 2];
        int b4 = bytes[srcPos + 3];
        if ((b1 & 0x80) == 0x80) {
            b1 = (b1 & 0x7F) + 0x80;
        }
        if ((b2 & 0x80) == 0x80) {
            b2 = (b2 & 0x7F) + 0x80;
        }
        if ((b3 & 0x80) == 0x80) {
            b3 = (b3 & 0x7F) + 0x80;
        }
        if ((b4 & 0x80) == 0x80) {
            b4 = (b4 & 0x7F) + 0x80;
        }
        return ((long) b1 << 24) + ((long) b2 << 16) + ((long) b3 << 8) + b4;
    }

    /**
     * Converts a 64-bit NTP timestamp to Unix milliseconds: the seconds are moved from the 1900
     * epoch to the 1970 epoch, and the 32-bit fraction is scaled to milliseconds. Example: seconds
     * 2208988801 with fraction 0x80000000 give 1000 + 500 = 1500.
     */
    public final long readNtpTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt(buffer, offset);
        return ((seconds - 2208988800L) * 1000) + ((readUnsignedInt(buffer, offset + 4) * 1000) / 4294967296L);
    }

    /**
     * Writes a millisecond time at offset as an NTP timestamp, big-endian seconds followed by the
     * fraction; each byte cast keeps only the low eight bits of its shift.
     */
    public final void writeNtpTime(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;

        // NTP time:
        long ntpSeconds = seconds + 2208988800L; // 1900 to 1970

        buffer[offset++] = (byte)(ntpSeconds >> 24);
        buffer[offset++] = (byte)(ntpSeconds >> 16);
        buffer[offset++] = (byte)(ntpSeconds >> 8);
        buffer[offset++] = (byte)(ntpSeconds >> 0);

        // The millisecond remainder is scaled to units of 1/2^32 s; 500 ms gives 2147483648,
        // written as bytes 80 00 00.
        long fraction = ((time-1000L*seconds)*0x100000000L / 1000L);

        buffer[offset++] = (byte)(fraction >> 24);
        buffer[offset++] = (byte)(fraction >> 16);
        buffer[offset++] = (byte)(fraction >> 8);
        // lowest fraction byte is filled with random noise
        buffer[offset++] = (byte)(Math.random()*255.0);
    }

    /**
     * Receives either the formatted date or the exception, on the background thread; UI work must
     * be posted to the main thread.
     */
    public interface TimeCallback {

        void onSuccess(String date);

        void onFailure(Exception ex);
    }
    
}
