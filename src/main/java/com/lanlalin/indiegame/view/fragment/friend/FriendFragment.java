/*
 * Shows the user's friends in a RecyclerView. When the view is created, the list gets a linear
 * layout and one adapter, and a single request loads the friends. The reply refills the fragment's
 * friends list, lets FriendListUtil add the tribe entry, refreshes the adapter, and shows the
 * empty view only when the final list has no entries. The adapter reads that same list, so it
 * shows whatever the last reply left there.
 */
package com.lanlalin.indiegame.view.fragment.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.web.HomeRequest;
import com.lanlalin.repository.utils.FriendListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend page: the user's friends from the server, with the user's tribe on top.
 */
public class FriendFragment extends Fragment {
    /**
     * This list is final and filled in place; the inner adapter reads it directly for its count
     * and rows.
     */
    private final List<Friend> friends = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new FriendAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.friend_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        HomeRequest.call(HomeRequest.api().friends(HomeRequest.userId(), HomeRequest.token()), loaded -> {
            // Clearing first means a repeated load replaces the old friends instead of appending
            // to them.
            friends.clear();
            friends.addAll(loaded);
            // The tribe entry is added before the empty check, so a server list with no friends is
            // not shown as empty if an entry is added.
            FriendListUtil.Companion.addTribeFriend(friends);
            // notifyDataSetChanged rebinds every row, because the whole list may have changed.
            adapter.notifyDataSetChanged();
            view.findViewById(R.id.friend_empty).setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private final class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A status of 10 shows no text, 1 shows online, and any other value shows offline.
            Friend friend = friends.get(position);
            ((TextView) holder.itemView.findViewById(R.id.friend_name)).setText(friend.getNickName());
            ((TextView) holder.itemView.findViewById(R.id.friend_status)).setText(friend.getStatus() == 10 ? ""
                    : getString(friend.getStatus() == 1 ? R.string.home_friend_online : R.string.home_friend_offline));
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }
    }
}
