/*
 * Looks up a player row's name, earned-UC and rank text views once, so rebinding a recycled row
 * only sets text.
 */
package app.network;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.ucpubg.gameboy_x.R;

public class PlayerViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView earnedView;
    public TextView rankView;

    public PlayerViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the inflated layout; otherwise the field stays null and setting
        // text on it fails during binding.
        nameView = itemView.findViewById(R.id.player_name);
        earnedView = itemView.findViewById(R.id.player_earneduc);
        rankView = itemView.findViewById(R.id.tv_rank);
    }
}
