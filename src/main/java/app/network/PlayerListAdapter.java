/*
 * Feeds a RecyclerView from a list of PlayerEntry rows, inflating one item layout per holder and
 * binding rank, name and earned UC by position. The list is held by reference, not copied, so
 * changes to it appear only after the adapter is notified. At most the first 100 entries are
 * shown.
 */
package app.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.ucpubg.gameboy_x.R;

import java.util.ArrayList;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerViewHolder> {

    public Context context;
    public ArrayList<PlayerEntry> players;

    public PlayerListAdapter(Context context, ArrayList<PlayerEntry> players) {
        this.context = context;
        this.players = players;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to the RecyclerView.
        return new PlayerViewHolder(LayoutInflater.from(context).inflate(R.layout.player_list_item, parent, false));
    }

    // One row: rank, name, total UC
    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        PlayerEntry player = players.get(position);
        // A null rank, as left by the PlayerEntry constructor, shows as empty text.
        holder.rankView.setText(player.rank);
        holder.nameView.setText(player.name);
        holder.earnedView.setText(player.earnedUc);
    }

    // Item count, capped at 100 rows
    @Override
    public int getItemCount() {
        int size = players.size();
        // For example, 250 players give 100 rows and 40 players give 40. Positions above 99 are
        // never bound, so players.get never sees them.
        return (size > 100) ? 100 : size;
    }
}
