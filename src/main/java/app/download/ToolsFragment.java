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

    /**
     * Runs on each view creation; tools is cleared first so recreating the view never duplicates
     * entries.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        activity = getHostActivity();

        tools.clear();
        MediaItem s = new MediaItem();
        // Ids run 0 to 4 in list order; the placeholder sets none.
        s.id = 0;
        s.title = "Trimmer Video";
        s.description = "Helps to trim local videos with many customizations";
        s.iconResId = R.drawable.ic_tool_trim;
        tools.add(s);

        MediaItem s2 = new MediaItem();
        s2.id = 1;
        s2.title = "Change Music Background";
        s2.description = "Help to change music background";
        s2.iconResId = R.drawable.ic_tool_music;
        tools.add(s2);

        // Ad placeholder entry, matched by its title below
        MediaItem s9 = new MediaItem();
        // Must match, ignoring case, the title searched for in the ad-free check below.
        s9.title = "ads-admob-12145HSDFJ";
        s9.description = "Video cropping library with trimming and opportunity to choose different aspect ratio types";
        s9.iconResId = R.drawable.ic_tool_crop;
        tools.add(s9);

        MediaItem s7 = new MediaItem();
        s7.id = 2;
        s7.title = "Video Crop";
        s7.description = "Video cropping library with trimming and opportunity to choose different aspect ratio types";
        s7.iconResId = R.drawable.ic_tool_crop;
        tools.add(s7);

        MediaItem s10 = new MediaItem();
        s10.id = 3;
        s10.title = "Video Flip";
        s10.description = "Help to Flip video horizontal - vertical";
        s10.iconResId = R.drawable.ic_tool_flip;
        tools.add(s10);

        MediaItem s11 = new MediaItem();
        s11.id = 4;
        s11.title = "Video to Mp3(Audio)";
        s11.description = "Helps to Convert Video to MP3 format";
        s11.iconResId = R.drawable.ic_tool_mp3;
        tools.add(s11);

        RecyclerView recyclerView = view.findViewById(R.id.listAllProduct);
        HostActivity host = activity;
        FolderAdapter dataAdapter = new FolderAdapter();
        dataAdapter.folders = new ArrayList<>();
        dataAdapter.activity = host;
        dataAdapter.inflater = LayoutInflater.from(host);
        dataAdapter.mediaScanner = new ViewHolderFactory(22, host);
        ConfigLoader configLoader = dataAdapter.scanCache = new ConfigLoader(host);
        // A failed load is only logged; the list is still shown.
        try {
            configLoader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Ad-free removes just the first placeholder; break also stops the loop before the index
        // shift from remove matters.
        if (ListUtils.isPremium(dataAdapter.activity)) {
            for (int i = 0; i < tools.size(); i++) {
                if (tools.get(i).title.equalsIgnoreCase("ads-admob-12145HSDFJ")) {
                    tools.remove(tools.get(i));
                    break;
                }
            }
        }
        // Copied after removal, so in ad-free mode the adapter never receives the placeholder.
        dataAdapter.folders.addAll(tools);
        recyclerView.setLayoutManager(new LinearLayoutManager(host));
        recyclerView.setAdapter(dataAdapter);
        return view;
    }
}
