/*
 * Inflates the fragment_music_opera layout through data binding and returns its root, with no data
 * or listeners bound to it.
 */
package com.seltano.jlxr.fragment.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.databinding.FragmentMusicOperaBinding;

public class MusicOperaFragment extends BaseFragment {
    FragmentMusicOperaBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_opera, container, false);
        return binding.getRoot();
    }

    /**
     * Left empty, so nothing is loaded into the layout after it is created.
     */
    @Override
    protected void lazyLoadData() {

    }
}
