package app.network;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PlayerListAdapter extends RecyclerView.d_2<PlayerViewHolder> {

    public Context context;
    public ArrayList<PlayerEntry> players;

    public PlayerListAdapter(Context context, ArrayList<PlayerEntry> players) {
        this.context = context;
        this.players = players;
    }

    // Item count, capped at 100 rows
    @Override
    public int a() {
        int size = players.size();
        return (size > 100) ? 100 : size;
    }
}
