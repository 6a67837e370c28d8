/*
 * Inflates activity_questions through data binding and sets the immersive status bar in the theme
 * status color, with no listeners or data loading.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityQuestionsBinding;

public class QuestionsActivity extends BaseActivity {
    ActivityQuestionsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questions);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

    }
}
