/*
 * Plain holder for a Context, plus a static instance field shared across the process.
 */
package app.scratch.ads;

import android.content.Context;

public class AdContextHolder {

    public Context context;
    public static AdContextHolder instance;

    public AdContextHolder(Context context) {this.context = context;}

}
