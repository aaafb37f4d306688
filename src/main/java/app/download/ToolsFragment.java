/*
 * Builds a fixed list of video tool entries and shows it in a RecyclerView. onCreateView refills
 * the fragment's shared tools list, sets up a FolderAdapter field by field, and loads its
 * ConfigLoader. When ListUtils.isPremium is true it drops the ad placeholder entry. It then copies
 * the remaining entries into the adapter and attaches the adapter with a vertical
 * LinearLayoutManager.
 */
package app.download;

import com.elbedex.tiktok.nowatermark.R;
import base.HostActivity;
import app.listeners.FolderAdapter;
import holders.ViewHolderFactory;
import fragment.BaseFragment;
import storage.ConfigLoader;
import models.MediaItem;
import prefs.ListUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class ToolsFragment extends BaseFragment {
    public final ArrayList<MediaItem> tools = new ArrayList<>();
    public HostActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        activity = getHostActivity();

        // tools is a field that lives across view recreations, so it is cleared first; otherwise
        // each new view would append a second set of six entries.
        tools.clear();
        MediaItem trimmer = new MediaItem();
        trimmer.id = 0;
        trimmer.title = "Trimmer Video";
        trimmer.description = "Helps to trim local videos with many customizations";
        trimmer.iconResId = R.drawable.ic_tool_trim;
        tools.add(trimmer);

        MediaItem music = new MediaItem();
        music.id = 1;
        music.title = "Change Music Background";
        music.description = "Help to change music background";
        music.iconResId = R.drawable.ic_tool_music;
        tools.add(music);

        // Ad placeholder entry, matched by its title below
        MediaItem adPlaceholder = new MediaItem();
        // id is left unset here, so the entry is found only by this exact title; it sits third,
        // between the music and crop tools.
        adPlaceholder.title = "ads-admob-12145HSDFJ";
        adPlaceholder.description = "Video cropping library with trimming and opportunity to choose different aspect ratio types";
        adPlaceholder.iconResId = R.drawable.ic_tool_crop;
        tools.add(adPlaceholder);

        MediaItem crop = new MediaItem();
        crop.id = 2;
        crop.title = "Video Crop";
        crop.description = "Video cropping library with trimming and opportunity to choose different aspect ratio types";
        crop.iconResId = R.drawable.ic_tool_crop;
        tools.add(crop);

        MediaItem flip = new MediaItem();
        flip.id = 3;
        flip.title = "Video Flip";
        flip.description = "Help to Flip video horizontal - vertical";
        flip.iconResId = R.drawable.ic_tool_flip;
        tools.add(flip);

        MediaItem toMp3 = new MediaItem();
        toMp3.id = 4;
        toMp3.title = "Video to Mp3(Audio)";
        toMp3.description = "Helps to Convert Video to MP3 format";
        toMp3.iconResId = R.drawable.ic_tool_mp3;
        tools.add(toMp3);

        RecyclerView recyclerView = view.findViewById(R.id.listAllProduct);
        HostActivity host = activity;
        FolderAdapter dataAdapter = new FolderAdapter();
        // The adapter's collaborators are assigned directly to its fields, and all of them must be
        // in place before setAdapter below hands it to the RecyclerView.
        dataAdapter.folders = new ArrayList<>();
        dataAdapter.activity = host;
        dataAdapter.inflater = LayoutInflater.from(host);
        dataAdapter.mediaScanner = new ViewHolderFactory(22, host);
        // The same ConfigLoader is both stored in the adapter as scanCache and kept locally so it
        // can be loaded right away.
        ConfigLoader configLoader = dataAdapter.scanCache = new ConfigLoader(host);
        try {
            // A failed load is only printed, so the list is still built and shown.
            configLoader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ListUtils.isPremium(dataAdapter.activity)) {
            for (int i = 0; i < tools.size(); i++) {
                // Matching ignores case and stops at the first hit, because removing shifts later
                // items down. For example, the placeholder at index 2 is removed and crop moves
                // from 3 to 2.
                if (tools.get(i).title.equalsIgnoreCase("ads-admob-12145HSDFJ")) {
                    tools.remove(tools.get(i));
                    break;
                }
            }
        }
        // addAll copies the entries into the adapter's own list, so later changes to tools do not
        // reach the adapter.
        dataAdapter.folders.addAll(tools);
        recyclerView.setLayoutManager(new LinearLayoutManager(host));
        recyclerView.setAdapter(dataAdapter);
        return view;
    }
}
