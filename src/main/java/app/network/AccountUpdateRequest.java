/*
 * Sends an account's profile and game details to the server as a Volley string request whose form
 * body comes from values fixed at construction. The caller supplies the HTTP method, URL and both
 * callbacks. The ten strings are stored in final fields and copied into a new parameter map each
 * time Volley asks for the body, so the request always carries exactly what was passed in.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garterix.ucpubg.AccountActivity;

import java.util.HashMap;
import java.util.Map;

public class AccountUpdateRequest extends StringRequest {

    public final AccountActivity activity;
    public final String pubgName;
    public final String fcmToken;
    public final String gameName;
    public final String phone;
    public final String version;
    public final String date;
    public final String uc;
    public final String pubgId;
    public final String email;

    public AccountUpdateRequest(AccountActivity activity, int method, String url,
                                Response.Listener listener, Response.ErrorListener errorListener,
                                String pubgName, String fcmToken, String gameName,
                                String phone, String version, String date, String uc,
                                String pubgId, String email) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.pubgName = pubgName;
        this.fcmToken = fcmToken;
        this.gameName = gameName;
        this.phone = phone;
        this.version = version;
        this.date = date;
        this.uc = uc;
        this.pubgId = pubgId;
        this.email = email;
    }

    // Form fields posted with the request
    @Override
    public Map<String, String> getParams() {
        // A fresh map is built on each call, so nothing carries over between calls. Keys go out
        // exactly as spelled, e.g. "Phone" capitalised beside lower-case "pubgid".
        HashMap<String, String> params = new HashMap<>();
        // This is posted as an ordinary form field, not as an HTTP header.
        params.put("Content_Type", "application/json");

        params.put("pubgname", this.pubgName);
        params.put("fcm", this.fcmToken);
        params.put("gamename", this.gameName);
        params.put("Phone", this.phone);
        params.put("version", this.version);
        params.put("date", this.date);
        params.put("uc", this.uc);
        params.put("pubgid", this.pubgId);
        params.put("email", this.email);
        return params;
    }
}
